// Part of the stand-in photo server (see PhotoServer.kt): the processing, plain image operations
// on the uploaded pixels through Debian's OpenCV (libopencv-java, opencv-data), not a model.
package photoserver

import java.io.File
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfByte
import org.opencv.core.MatOfRect
import org.opencv.core.Rect
import org.opencv.core.Size
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc
import org.opencv.objdetect.CascadeClassifier

class EnhanceResult(val faceCount: Int)

object Enhancer {
    private const val CASCADE = "/usr/share/opencv4/haarcascades/haarcascade_frontalface_default.xml"

    init {
        System.loadLibrary(Core.NATIVE_LIBRARY_NAME)
    }

    private val faceCascade by lazy { CascadeClassifier(CASCADE) }

    fun findFaces(image: Mat): List<Rect> {
        val gray = Mat()
        Imgproc.cvtColor(image, gray, Imgproc.COLOR_BGR2GRAY)
        Imgproc.equalizeHist(gray, gray)
        val faces = MatOfRect()
        faceCascade.detectMultiScale(gray, faces, 1.1, 5, 0, Size(40.0, 40.0), Size())
        return faces.toList()
    }

    /**
     * Improves the whole photo, or only its faces, and writes processed.jpg and, for each face i,
     * face-i-original.jpg and face-i-processed.jpg into dir.
     */
    fun enhance(photo: ByteArray, plus: Boolean, wholePhoto: Boolean, dir: File): EnhanceResult {
        val original = Imgcodecs.imdecode(MatOfByte(*photo), Imgcodecs.IMREAD_COLOR)
        require(!original.empty()) { "The upload is not an image" }
        val faces = findFaces(original)
        val processed = original.clone()
        val regions = if (wholePhoto) listOf(Rect(0, 0, original.cols(), original.rows())) else faces
        regions.forEach { improve(processed.submat(it), plus) }
        Imgcodecs.imwrite(File(dir, "processed.jpg").path, processed)
        faces.forEachIndexed { i, face ->
            Imgcodecs.imwrite(File(dir, "face-$i-original.jpg").path, original.submat(face))
            Imgcodecs.imwrite(File(dir, "face-$i-processed.jpg").path, processed.submat(face))
        }
        return EnhanceResult(faces.size)
    }

    /**
     * Denoises and sharpens the region in place; plus also raises its local contrast.
     */
    private fun improve(region: Mat, plus: Boolean) {
        val result = Mat()
        Imgproc.bilateralFilter(region, result, 7, 40.0, 40.0)
        val blurred = Mat()
        Imgproc.GaussianBlur(result, blurred, Size(0.0, 0.0), 3.0)
        Core.addWeighted(result, 1.6, blurred, -0.6, 0.0, result)
        if (plus) {
            val lab = Mat()
            Imgproc.cvtColor(result, lab, Imgproc.COLOR_BGR2Lab)
            val channels = ArrayList<Mat>()
            Core.split(lab, channels)
            Imgproc.createCLAHE(2.0, Size(8.0, 8.0)).apply(channels[0], channels[0])
            Core.merge(channels, lab)
            Imgproc.cvtColor(lab, result, Imgproc.COLOR_Lab2BGR)
        }
        result.copyTo(region)
    }
}
