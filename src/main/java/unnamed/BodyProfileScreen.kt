package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import tech.obdelix.openwatch.R

/**
 * The body profile route's body (the first commit's table builds it as `(formatter, 2)` under a
 * merged class's name; this is its own class): the page with the view model that holds the
 * stored profile (DependencyProvider kind 9, BodyProfileViewModel).
 */
class ProfileRouteContent(@JvmField val formatter: WeightFormatter) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(BodyProfileViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as BodyProfileViewModel
            BodyProfileScreen(model, formatter)
        }, composer)
    }
}

/**
 * What the profile page shows: the stored profile and where it was synced from. Nothing in the
 * app stores a sync source or time for the profile (BodyProfilePrefs keeps only the values), so
 * the page builds it with none and the "synced from" line stays hidden.
 */
class ProfileData(@JvmField val metrics: BodyMetrics, @JvmField val sourceName: String?, @JvmField val updatedAt: Long)

/**
 * The body profile page: the intro, the "synced from" line when a source is known (with the
 * relative time only for a real epoch time), then the edit card. The card's field states live
 * here, so they survive the card's recomposition.
 */
@Composable
fun BodyProfileScreen(model: BodyProfileViewModel, formatter: WeightFormatter) {
    val metrics by model.bodyProfile.collectAsState()
    val data = ProfileData(metrics, null, 0L)
    val birthYear = remember { mutableStateOf(metrics.birthYear?.toString() ?: "") }
    val birthYearError = remember { mutableStateOf(false) }
    val sex = remember { mutableStateOf(metrics.sex) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.body_profile_intro), style = MaterialTheme.typography.bodyLarge)
        val source = data.sourceName
        if (source != null) {
            val label = if (data.updatedAt > 1000000000000L) {
                stringResource(R.string.body_profile_synced_updated, source, AppHelpers.formatRelativeTime(data.updatedAt, 0L, currentComposer, 2))
            } else {
                stringResource(R.string.body_profile_synced, source)
            }
            Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
        }
        val card = ProfileCardContent(data, ValueCallback { model.saveBodyProfile(it as BodyMetrics) }, birthYear, birthYearError, sex, formatter, false)
        Surface(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) { card.invoke(this, currentComposer, 0) }
        }
    }
}

/**
 * The profile's edit card: the birth year field and the sex picker (the two values the page
 * labels, with the first commit's labels BirthYearLabel and SexLabel). Each edit saves the stored profile with that one value changed through [onSave]
 * (BodyProfileViewModel.saveBodyProfile); a birth year outside BodyMetrics.BIRTH_YEAR_RANGE is
 * not saved and marks the field in error, an emptied field clears the year.
 */
class ProfileCardContent(
    @JvmField val data: ProfileData,
    @JvmField val onSave: ValueCallback,
    @JvmField val birthYearText: MutableState<String>,
    @JvmField val birthYearError: MutableState<Boolean>,
    @JvmField val sex: MutableState<Sex?>,
    @JvmField val formatter: WeightFormatter,
    @JvmField val showHeader: Boolean,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        invokeComposable({ Card() }, composer)
    }

    @Composable
    private fun Card() {
        val m = data.metrics
        if (showHeader) Text(stringResource(R.string.body_profile_title), style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(
            value = birthYearText.value,
            onValueChange = { text ->
                birthYearText.value = text
                val year = text.trim().toIntOrNull()
                val valid = text.isBlank() || (year != null && BodyMetrics.BIRTH_YEAR_RANGE.contains(year))
                birthYearError.value = !valid
                if (valid) onSave.invoke(BodyMetrics(year, m.weightKg, m.heightCm, m.restingHrBpm, m.maxHrBpm, m.sex))
            },
            label = { BirthYearLabel().invoke(currentComposer, 0) },
            isError = birthYearError.value,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (option in Sex.ALL) {
                FilterChip(
                    selected = sex.value == option,
                    onClick = {
                        sex.value = option
                        onSave.invoke(BodyMetrics(m.birthYear, m.weightKg, m.heightCm, m.restingHrBpm, m.maxHrBpm, option))
                    },
                    label = { SexLabel(option).invoke(currentComposer, 0) },
                )
            }
        }
    }
}
