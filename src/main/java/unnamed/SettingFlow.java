/*
 * Flow type for setting values that adds no members to Flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface SettingFlow<T> extends Flow<T> {
}
