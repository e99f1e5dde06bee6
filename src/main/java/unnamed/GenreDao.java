/*
 * Declares the two genre operations: inserting a list in one batch and reading every row.
 */
package unnamed;

import java.util.List;

/**
 * Data access for the `genres` table; GenreDao_Impl is its implementation.
 */
public abstract class GenreDao {

    public abstract void insertAll(List<Genre> genres);

    public abstract List<Genre> getAll();
}
