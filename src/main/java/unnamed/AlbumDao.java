/*
 * Declares the two album queries: insert a list, and read every row.
 */
package unnamed;

import java.util.List;

/**
 * Data access for the `albums` table; AlbumDao_Impl is its implementation.
 */
public abstract class AlbumDao {

    public abstract void insertAll(List<Album> albums);

    public abstract List<Album> getAll();
}
