/*
 * Wraps the DAO's observeAll Flow in LiveData, which collects it only while observed.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

/**
 * The song ratings (the `ratings` table) as live data.
 */
class DaoLiveDataHolder(dao: RatingDao) {

    val ratings: LiveData<List<Rating>> = dao.observeAll().asLiveData()
}
