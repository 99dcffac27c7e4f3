/*
 * Renders one pager page for a profile. It picks the ProfileData at the page index, loads its
 * mediaUrl with Coil, and draws the image cropped to fill a 4:3 box. A strip filled with a
 * vertical gradient from the supplied colorStops sits over the bottom of the image and shows the
 * first name and details in white 14sp text. The profiles list and the stops are fixed at
 * construction and read on every composition, and page must be a valid index into profiles.
 */
package com.rennonor.SchoolDiary.activity.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.ImagePainter
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.rennonor.SchoolDiary.pojo.ProfileData

@OptIn(ExperimentalFoundationApi::class)
class ProfilePagerContent(
    private val profiles: List<ProfileData>,
    private val colorStops: Array<Pair<Float, Color>>
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // profiles[page] throws IndexOutOfBoundsException if the pager asks for a page past the
        // end of the list.
        val painter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current)
                .data(profiles[page].mediaUrl)
                .build(),
            onExecute = ImagePainter.ExecuteCallback.Default
        )
        // Width fills the page and aspectRatio sets the height to three quarters of it; for
        // example, 360dp wide gives 270dp tall.
        Box(
            modifier = Modifier
                .aspectRatio(4f / 3f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            // The strip has no fixed height, so it wraps the text plus its padding. startY = 0f
            // starts the gradient at the strip's top edge, and the spread operator passes the stop
            // array as the vararg.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            colorStops = *this@ProfilePagerContent.colorStops,
                            startY = 0f
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "${profiles[page].firstName}\n${profiles[page].details}",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(16.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp
                    )
                )
            }
        }
    }

}
