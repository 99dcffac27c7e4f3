/*
 * Holds five composable lambdas that are each built once through composableLambdaInstance with
 * tracking turned off, then cast to plain function types so a screen can pass them as slot
 * content. Three take only the Composer and change count. One receives a RowScope and ignores it,
 * and one receives PaddingValues and applies it. None of them keeps state; each reads only the
 * theme and string resources during composition.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennonor.SchoolDiary.R

// Shared composable lambdas of the exchange wrong item screen, created once and reused.
@Suppress("LocalVariableName", "PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$ExchangeWrongItemActivityKt` {
  /**
   * Title text at 24.sp, centered within its own wrapped bounds; the fixed first argument is the
   * key given to composableLambdaInstance.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -243658646, false
  ) @Composable {
      Text(
          text = "Помощь по учебным предметам",
          modifier = Modifier.wrapContentSize(Alignment.Center),
          fontSize = 24.sp
      )
  } as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1598635051, false
  ) @Composable {
      // The Column has a single child, so spacedBy(16.dp) adds no gap until a second child is
      // added.
      Column(
          verticalArrangement	= Arrangement.spacedBy(16.dp),
          horizontalAlignment	= Alignment.CenterHorizontally
      ) {
        // The explicit 16.sp overrides the size that bodyLarge would otherwise supply.
        Text(
            text = "Предмет школы",
            modifier = Modifier.wrapContentSize(Alignment.Center),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
      }
  } as Function2<Composer, Int, Unit>

  /**
   * With no fontSize set here, the text size comes from bodyLarge, unlike the 16.sp override in
   * lambda_2.
   */
  internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    62858236, false
  ) @Composable {
      Text(
          text = "Ошибочный предмет",
          modifier = Modifier.wrapContentSize(Alignment.Center),
          fontWeight = FontWeight.Medium,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.bodyLarge
      )
  } as Function2<Composer, Int, Unit>

  /**
   * The RowScope receiver goes unused, and the label is resolved from resources at composition, so
   * it follows the device locale.
   */
  internal var lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    795899935, false
  ) @Composable { _: RowScope ->
      Text(
          text = stringResource(id = R.string.help),
          textAlign = TextAlign.Center
      )
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Applying paddingValues keeps the content clear of the space the caller reserves.
   */
  internal var lambda_5: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
    -1775727559, false
  ) @Composable { paddingValues: PaddingValues ->
      Column(
          modifier				= Modifier
              .padding(paddingValues),
          verticalArrangement	= Arrangement.Top
      ) {
        // The message is hard-coded rather than read from resources, so it does not change with
        // locale.
        Text(
            text = "Чтобы поменять ошибочный предмет вам нужно отправить, своему классному руководителю, образец тетради ученика нового образца, на почти help@school.example. ",
            modifier = Modifier.wrapContentSize(Alignment.Center),
            textAlign = TextAlign.Center
        )
      }
  } as Function3<PaddingValues, Composer, Int, Unit>
}
