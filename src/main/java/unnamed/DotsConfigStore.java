/*
 * Singleton holding the dots display state: a Compose int state seeded from ThemeManager's dots
 * mode, and a LiveData of the drawing configuration built from five AppSettings values. Observers
 * get a rebuilt config only when refreshConfig is called after the settings change.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.lifecycle.MutableLiveData;

import siva.nimmala.dots.DotsAndLinesConfig;

public final class DotsConfigStore {
    public static final DotsConfigStore INSTANCE = new DotsConfigStore();

    /**
     * ThemeManager is read once, at class initialization, and is not consulted again here.
     */
    public static MutableIntState dotsState = SnapshotIntStateKt.mutableIntStateOf(ThemeManager.getInstance().getDotsMode());
    public final MutableIntState getDotsState() {
        return dotsState;
    }

    public static final MutableLiveData<DotsAndLinesConfig> configLiveData = new MutableLiveData<>(new DotsAndLinesConfig(AppSettings.getInstance().getLineDistance(), AppSettings.getInstance().getLineWidth(), AppSettings.getInstance().getDotSize(), AppSettings.getInstance().getDotSpeed(), AppSettings.getInstance().getDotCount()));
    public final MutableLiveData<DotsAndLinesConfig> getConfigLiveData() {
        return configLiveData;
    }

    public static final int $stable = 8;

    /**
     * postValue hands the new object to the main thread later, so this may be called from a
     * background thread. Rapid calls can collapse into the last value.
     */
    public final void refreshConfig() {
        configLiveData.postValue(new DotsAndLinesConfig(AppSettings.getInstance().getLineDistance(), AppSettings.getInstance().getLineWidth(), AppSettings.getInstance().getDotSize(), AppSettings.getInstance().getDotSpeed(), AppSettings.getInstance().getDotCount()));
    }
}
