/*
 * Puts the app's view-based screens into Compose by inflating activity_main once.
 */
package unnamed

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import belrovo.photoenhancer.databinding.ActivityMainBinding

/**
 * The app's content: the fragment screens of activity_main, whose navigation host starts on the
 * entry screen.
 */
@Composable
fun ConfigContent(configLoader: ConfigLoader) {
    // The factory runs once when this enters composition, and there is no update block, so
    // recomposition leaves the inflated views as they are.
    AndroidView(
        factory = { context -> ActivityMainBinding.inflate(LayoutInflater.from(context)).root },
        modifier = Modifier.fillMaxSize()
    )
}
