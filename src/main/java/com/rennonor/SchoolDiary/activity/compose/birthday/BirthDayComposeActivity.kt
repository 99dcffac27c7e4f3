/*
 * Shows an eight-second birthday overlay: a translucent white layer with sixty rising balloons and
 * a centred greeting that grows into view. BalloonsAnimation reads the name from the view model's
 * bdayChild flow and starts a timer that later removes the overlay; it passes the name to
 * HappyBirthDayImage. Each Balloon runs its own one-shot rise, plus two endless loops that make it
 * sway and tilt. HappyBirthDayImage scales the institute header, the greeting image and the name
 * together, and then lifts them. The institute name comes from the stored user variants, matched
 * against the logged-in user id.
 */
package com.rennonor.SchoolDiary.activity.compose.birthday

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel
import kotlin.random.Random
import kotlinx.coroutines.delay

@Composable
fun BalloonsAnimation(modifier: Modifier = Modifier, viewModel: DashboardViewModel) {
    // collectAsState subscribes while this is composed, so a new bdayChild value recomposes the
    // overlay with the updated name.
    val name = viewModel.bdayChild.collectAsState().value
    // remember keeps the flag across recompositions; it starts true so the overlay appears on the
    // first composition.
    var showAnimation by remember { mutableStateOf(true) }

    // LaunchedEffect(Unit) runs once per entry into composition; after 8000 ms the flag flips, and
    // the if below drops the whole Box along with every Balloon's coroutine and transition.
    LaunchedEffect(Unit) {
        delay(8000)
        showAnimation = false
    }

    // The white layer at 0.6 alpha dims whatever lies beneath it while leaving it visible.
    if (showAnimation) Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White.copy(alpha = 0.6f))
    ) {
        val balloonCount = if (showAnimation) 60 else 0

        // index drives both colour and size, each cycling independently: index 10 gets
        // colorList[10 % 7 = 3] and a size of 40 + (10 % 3) * 10 = 50 dp.
        repeat(balloonCount) { index ->
            Balloon(
                index = index,
                color = randomBalloonColor(index),
                startOffsetX = Random.nextInt(-30, 500).dp,
                delayMillis = 100L
            )
        }

        if (showAnimation) {
            // Declared after the balloons in the same Box, so the greeting is drawn on top of
            // them.
            HappyBirthDayImage(name = name)
        }
    }
}

@Composable
fun Balloon(
    index: Int,
    color: Color,
    startOffsetX: Dp,
    delayMillis: Long = 0L
) {
    // Random animation parameters for variation
    val duration = Random.nextInt(5000, 9000)
    // The rise value runs from 1 to -0.2; multiplied by 1500 dp below, each balloon starts 1500 dp
    // down and ends 300 dp above the Box's top.
    val animatable = remember { Animatable(1f) }

    // With a Unit key the effect never restarts, so it keeps the duration from the first
    // composition. It waits delayMillis, then moves linearly for 5000–8999 ms; rises longer than
    // the parent's 8000 ms timer are removed mid-flight.
    LaunchedEffect(Unit) {
        animatable.animateTo(
            targetValue = -0.2f,
            animationSpec = tween(
                durationMillis = duration,
                delayMillis = delayMillis.toInt(),
                easing = LinearEasing
            )
        )
    }

    // One transition clocks both loops, but each loop has its own period.
    val infiniteTransition = rememberInfiniteTransition(label = "balloonTransition")

    // xOffset swings 0→1→0 every 6 s; times 15 dp, that is a sway of up to 15 dp to the right of
    // startOffsetX.
    val xOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "xOffset"
    )

    // Tilt swings between -10 and 10 degrees, taking 8 s for a full back-and-forth.
    val rotation by infiniteTransition.animateFloat(
        initialValue = -10f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(4000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "rotation"
    )

    // Different sizes for variation
    val balloonSize = 40.dp + ((index % 3) * 10).dp

    // The layout box is balloonSize square, but drawBehind does not clip: at 40 dp the oval is
    // 40×48 dp and the string runs from y 48 to 72 dp, past the box. rotate comes after offset, so
    // the balloon turns about the box centre.
    Box(
        modifier = Modifier
            .size(balloonSize)
            .offset(
                x = (xOffset * 15).dp + startOffsetX,
                y = (animatable.value * 1500).dp
            )
            .rotate(rotation)
            .drawBehind {
                // Balloon shape
                drawOval(
                    color = color,
                    size = Size(
                        width = balloonSize.toPx(),
                        height = balloonSize.toPx() * 1.2f
                    )
                )

                // String
                drawLine(
                    color = Color.Black.copy(alpha = 0.7f),
                    start = Offset(
                        x = balloonSize.toPx() / 2,
                        y = balloonSize.toPx() * 1.2f
                    ),
                    end = Offset(
                        x = balloonSize.toPx() / 2,
                        y = balloonSize.toPx() * 1.8f
                    ),
                    strokeWidth = 2f
                )
            }
    )
}

/**
 * No randomness is used: the colour is fixed by index modulo the list size.
 */
private fun randomBalloonColor(index: Int): Color {
    val colorList = listOf(
        Color(0xFFFF5252), // Red
        Color(0xFFFFB300), // Orange
        Color(0xFF69F0AE), // Green
        Color(0xFF40C4FF), // Blue
        Color(0xFFE040FB), // Purple
        Color(0xFFFFC107), // Yellow
        Color(0xFF7C4DFF)  // Violet
    )
    // With seven colours, index 59 gives 59 % 7 = 3, the fourth entry; callers pass only 0..59, so
    // the remainder is never negative.
    return colorList[index % colorList.size]
}

@Composable
fun HappyBirthDayImage(
    modifier: Modifier = Modifier,
    name: String
) {
    // BoxWithConstraints exposes the incoming maxWidth and maxHeight, which the scale factors
    // below are based on.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Calculate scaling factors based on available width and height
        val screenWidth = maxWidth
        val screenHeight = maxHeight
        // The shorter side drives all scaling; on a 400×800 dp screen minDimension is 400 dp.
        val minDimension = min(screenWidth, screenHeight)

        // Scale factors based on the minimum dimension
        val textScaleFactor = minDimension.value / 800f  // Reference width
        // For 400 dp this gives 0.667, while textScaleFactor is 400 / 800 = 0.5.
        val verticalScaleFactor = minDimension.value / 600f  // Reference height

        // Nothing in the column is composed until the effect sets this flag, so the first frame is
        // empty.
        var startAnimation by remember { mutableStateOf(false) }
        val scaleAnimation = remember { Animatable(0f) }
        val yAxisOffsetAnimation = remember { Animatable(0f) }

        // The steps run in sequence: scale goes 0→1 over 1 s, then the offset moves to -50 ×
        // textScaleFactor over the next second (-25 dp at 0.5). The target is captured once, so
        // later constraint changes do not re-run it.
        LaunchedEffect(Unit) {
            startAnimation = true
            scaleAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 1000)
            )
            yAxisOffsetAnimation.animateTo(
                targetValue = -50f * textScaleFactor,
                animationSpec = tween(durationMillis = 1000)
            )
        }

        // Base spacing values that will scale with screen size
        val baseTopPadding = 100f
        // At a factor of 0.5 this is 50 dp; the vertical factor of 0.667 gives about 66.7 dp for
        // the image padding.
        val scaledTopPadding = baseTopPadding * textScaleFactor
        val scaledSmallTopPadding = baseTopPadding * verticalScaleFactor

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (startAnimation) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Scaling affects drawing only, not layout, so the header peaks at about 0.667
                    // size while its padding still takes full space.
                    SchoolDiaryText(
                        modifier = Modifier
                            .padding(top = scaledTopPadding.dp)
                            .scale(scaleAnimation.value / 1.5f)
                            .offset(y = yAxisOffsetAnimation.value.dp)
                    )
                }
                // The image alone reaches full scale 1 and uses the padding based on the vertical
                // factor.
                Image(
                    painter = painterResource(R.drawable.happy_birthday),
                    contentDescription = "happy_birthday",
                    modifier = Modifier
                        .padding(top = scaledSmallTopPadding.dp)
                        .scale(scaleAnimation.value)
                        .offset(y = yAxisOffsetAnimation.value.dp)
                )

                // The name peaks at 0.8 scale and rises by the same offset as the header and
                // image, so the three move together.
                NameText(
                    modifier = Modifier
                        .padding(top = scaledTopPadding.dp)
                        .scale(scaleAnimation.value / 1.25f)
                        .offset(y = yAxisOffsetAnimation.value.dp),
                    name = name
                )

                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                }
            }
        }
    }
}

@Composable
fun SchoolDiaryText(modifier: Modifier = Modifier) {
    // first throws NoSuchElementException unless a user variant's id equals
    // AppRennonor.loggedInUserId. This call runs on every composition of this text.
    val instituteName =
        PreferenceManagerKt.getUserVariants()!!.first { it.id == AppRennonor.getLoggedInUserId() }.instituteName ?: ""

    // Define the gradient colors
    val gradientColors = listOf(
        Color(0xFF0F96D5),
        Color(0xFF0065A2),
    )

    // The caller's padding, scale and offset apply to both texts as one unit.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both texts share the two-colour gradient brush; this one wraps to at most four lines,
        // centred.
        Text(
            text = instituteName,
            style = TextStyle(
                brush = Brush.linearGradient(colors = gradientColors),
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(bottom = 10.dp),
            textAlign = TextAlign.Center,
            maxLines = 4,
        )

        // Subtitle with smaller font
        Text(
            text = "Wishes you !!!",
            style = TextStyle(
                brush = Brush.linearGradient(colors = gradientColors),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
fun NameText(modifier: Modifier = Modifier, name: String) {
    // Define the gradient colors
    val gradientColors = listOf(
        Color(0xFF0F96D5),
        Color(0xFF0065A2),
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The name is shown exactly as given; an empty name produces an empty line, still with 12
        // dp of top padding.
        Text(
            text = name,
            style = TextStyle(
                brush = Brush.linearGradient(colors = gradientColors),
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(top = 12.dp),
            textAlign = TextAlign.Center,
            maxLines = 4,
        )
    }
}
