/*
 * Defines the operations a UI host exposes for navigation, messages, loading state, cover art,
 * listeners and a MediaItem callback. The no-argument uiBack delegates to uiBack(false). The
 * nested DefaultImpls helpers emulate Kotlin default arguments: each takes a bit mask of omitted
 * parameters, fills those in with their defaults, and then calls the interface method.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiController {

   void uiBack(boolean back);

   default void uiBack() {
      uiBack(false);
   }

   void uiOpenLibrary(@NotNull LibraryType type, @Nullable Bundle extras);

   @NotNull
   String getStringRes(int id);

   void uiShowToast(@NotNull String message);

   @Nullable
   ActivityHost getUiState();

   void uiNavigateHome();
   
   void uiOpenPlayer(boolean expand);
   
   void uiOpenSearch(boolean expand);

   void uiShowQueue();

   void uiClose();

   void uiShowMessage(@NotNull String message);

   void uiAddListener(MusicTrack track);

   void uiRemoveListener(MusicTrack track);

   ActivityResultHandler getLayoutState();

   void uiMinimize();

   void uiSetCover(Bitmap bmp);

   void uiHideKeyboard();

   void uiReset();
   
   void uiRefreshPlaylist();
   
   void uiSetLoading(boolean state);

   void  uiShowMenu();

   void uiOpenSettings();

   public void setCallback(MediaItem callback);
   public MediaItem getCallback();

   void uiClearSearch();

   void uiRefresh();

   static abstract class DefaultImpls {

      /**
       * Bit 0 marks expand as omitted, so mask 1 calls uiOpenSearch(false) whatever value was
       * passed, while mask 0 keeps the caller's value.
       */
      public static void uiOpenSearch(UiController controller, boolean expand, int mask, Object marker) {
         // A non-null marker stands for a super call, which these static helpers cannot forward,
         // so they throw instead.
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiOpenSearch");
         } else {
            if((mask & 1) != 0) {
               expand = false;
            }

            controller.uiOpenSearch(expand);
         }
      }
      /**
       * Same scheme as uiOpenSearch: bit 0 of the mask replaces back with false.
       */
      public static void uiBack(UiController controller, boolean back, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiBack");
         } else {
            if((mask & 1) != 0) {
               back = false;
            }

            controller.uiBack(back);
         }
      }
      /**
       * Bit 0 of the mask replaces expand with false before the call.
       */
      public static void uiOpenPlayer(UiController controller, boolean expand, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiOpenPlayer");
         } else {
            if((mask & 1) != 0) {
               expand = false;
            }

            controller.uiOpenPlayer(expand);
         }
      }
      /**
       * Here type is bit 0 and extras is bit 1, so only mask & 2 is tested: mask 2 calls
       * uiOpenLibrary(type, null), and type, which has no default, always passes through.
       */
      public static void uiOpenLibrary(UiController controller, LibraryType type, Bundle extras, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiOpenLibrary");
         } else {
            if((mask & 2) != 0) {
               extras = null;
            }

            controller.uiOpenLibrary(type, extras);
         }
      }
   }
}
