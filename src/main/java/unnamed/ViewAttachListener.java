/*
 * Callback interface that receives the View when it is attached and again when it is detached.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener
{
	void onAttach(View view);

	void onDetach(View view);
}
