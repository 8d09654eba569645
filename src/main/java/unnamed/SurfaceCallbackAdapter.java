package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackAdapter implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final VideoSurfaceHost owner;
    public SurfaceCallbackAdapter(VideoSurfaceHost owner) { this.owner = owner; }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
        Surface surface = new Surface(texture);
        VideoSurfaceHost owner = this.owner;
        owner.setSurface(surface);
        owner.textureSurface = surface;
        owner.onSizeChanged(w, h);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        VideoSurfaceHost owner = this.owner;
        owner.setSurface(null);
        owner.onSizeChanged(0, 0);
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {
        this.owner.onSizeChanged(w, h);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        this.owner.onSizeChanged(w, h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        VideoSurfaceHost owner = this.owner;
        if (owner.holderSurfaceEnabled) {
            owner.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        VideoSurfaceHost owner = this.owner;
        if (owner.holderSurfaceEnabled) {
            owner.setSurface(null);
        }
        owner.onSizeChanged(0, 0);
    }
}
