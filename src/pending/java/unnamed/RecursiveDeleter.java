/*
 * File helpers built on FileStore. createFile makes an empty file only when the path is absent.
 * deleteContents removes a directory's descendants depth-first, emptying each subdirectory before
 * deleting it, while the directory itself is kept.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class RecursiveDeleter {
    public static final void createFile(FileStore store, FilePath file) {
        if (!store.exists(file)) {
            // The output is opened only so that the entry exists, and it is closed at once without
            // writing anything.
            IoUtils.closeQuietly(store.openOutput(file));
        }
    }

    /**
     * Deletes everything below the given directory. A missing directory is ignored; the first
     * {@link IOException} is rethrown after every child has been tried.
     */
    public static final void deleteContents(FileStore store, FilePath directory) {
        List children;
        try {
            children = store.list(directory);
        } catch (Exception e) {
            if (e instanceof FileNotFoundException) {
                return;
            }
            throw e;
        }

        IOException firstException = null;

        for (FilePath child : (List<FilePath>) children) {
            try {
                // Subdirectories are emptied first, so the delete that follows acts on an empty
                // directory.
                if (store.metadata(child).isDirectory()) {
                    deleteContents(store, child);
                }
                store.delete(child);
            } catch (Exception e) {
                // Only IOExceptions are collected, which lets the loop try the remaining children.
                // Any other exception stops the loop at once.
                if (!(e instanceof IOException)) {
                    throw e;
                }
                if (firstException == null) {
                    firstException = (IOException) e;
                }
            }
        }

        if (firstException != null) {
            // sneakyThrow always throws, so this outer throw is never reached. It only ends the
            // path syntactically.
            throw RecursiveDeleter.<RuntimeException>sneakyThrow(firstException);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original IOException is thrown unchanged.
        throw (T) thrown;
    }
}
