package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `ratings` table; RatingDao2 is its implementation.
 */
public abstract class QueueDao2 {

    public abstract Flow<List<Rating>> observeAll();
}
