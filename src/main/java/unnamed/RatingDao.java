/*
 * Abstract Room DAO whose observeAll exposes the ratings table as a Flow.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `ratings` table; RatingDao_Impl is its implementation.
 */
public abstract class RatingDao {

    public abstract Flow<List<Rating>> observeAll();
}
