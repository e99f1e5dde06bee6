package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.renderscript.Toolkit

/**
 * WindowInsetsHelper
 *
 * Helpers para gestionar window insets, bitmaps (carga/blur) y utilidades UI
 * relacionadas con la configuración de la ventana en Android.
 */
object WindowInsetsHelper {

    /* -------------------------
       Bitmaps / carga y blur
       ------------------------- */

    /**
     * Lee un Bitmap a partir de un Uri usando la API más adecuada según la versión de SDK.
     * Si falla, devuelve null.
     */
    private fun readBitmap(resolver: android.content.ContentResolver, artworkUri: android.net.Uri?): Bitmap? =
        artworkUri?.let { uri ->
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    val source = android.graphics.ImageDecoder.createSource(resolver, uri)
                    android.graphics.ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                        decoder.allocator = android.graphics.ImageDecoder.ALLOCATOR_SOFTWARE
                        // Request a mutable bitmap, since ImageDecoder otherwise returns an
                        // immutable one.
                        decoder.isMutableRequired = true
                    }
                } else {
                    @Suppress("DEPRECATION")
                    android.provider.MediaStore.Images.Media.getBitmap(resolver, uri)
                }
            } catch (e: Exception) {
                // Any decode error, such as a missing file, permission denial or unsupported
                // format, becomes null so callers can fall back.
                null
            }
        }

    /**
     * Aplica blur a un Bitmap usando Toolkit.blur.
     * Si falla, devuelve el bitmap original.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Float = 8f): Bitmap {
        return try {
            // The radius is truncated, so 8.9f becomes 8. Toolkit.blur rejects radii outside its
            // supported range by throwing, and the catch then returns the input unblurred.
            val radiusInt = radius.toInt()
            Toolkit.blur(bitmap, radiusInt)
        } catch (e: Exception) {
            bitmap
        }
    }

    /**
     * Carga el `uri` y, si no lo consigue,
     * recurre a `AppUtils.decodeResourceBitmap(context, DrawableRes.defaultArtwork)`.
     * Devuelve el Bitmap mediante `onResult`, o null si se produce una excepción.
     */
    fun loadArtOrDefault(context: Context, uri: Uri?, onResult: (Bitmap?) -> Unit) {
        try {
            val resolver = context.contentResolver
            val bitmap = readBitmap(resolver, uri)
            if (bitmap != null) {
                onResult(bitmap)
                return
            }

            // Fallback a recurso si la carga falla
            val fallback = AppUtils.decodeResourceBitmap(context as Activity, DrawableRes.defaultArtwork)
            onResult(fallback)
        } catch (e: Exception) {
            onResult(null)
        }
    }

    /**
     * Devuelve el color ARGB con el alfa indicado y los componentes RGB de `color`.
     */
    fun colorToArgb(alpha: Float, color: Color): Int {
        // The float components of Color are in 0..1, so alpha 0.5f with opaque red gives
        // 0x80FF0000. The float overload of Color.argb needs API 26.
        return Color.argb(alpha, color.red(), color.green(), color.blue())
    }

    /**
     * Carga desde un Drawable: convierte a Bitmap, escala y aplica blur.
     * Devuelve un BitmapDrawable y la instancia de Bitmap (blurred) a través de onReady.
     * Si no hay bitmap o ese paso falla, entrega el recurso por defecto escalado.
     */
    fun loadFromDrawable(
        activity: Activity,
        drawable: Drawable?,
        radius: Float = 8f,
        onReady: (drawable: BitmapDrawable, bitmap: Bitmap) -> Unit
    ) {
        try {
            var produced = false
            // 1) cargar desde drawable
            drawable?.let {
                val bitmap = AppUtils.drawableToBitmap(it)
                bitmap?.let {
                    try {
                        // Shrinking to 30x30 before blurring keeps the blur cheap and makes the
                        // result a coarse colour wash rather than a recognisable image.
                        val scaled = AppUtils.scaleBitmap(it, 30, 30)
                        val blurred = blurBitmap(scaled, radius)
                        onReady(BitmapDrawable(activity.resources, blurred), blurred)
                        produced = true
                    } catch (e: Exception) {
                        // se ignora: se usa el recurso por defecto
                    }
                }
            }
            // The flag keeps onReady from being called twice: once with the blurred drawable and
            // again with the fallback.
            if (produced) return

            // 2) fallback (usar recurso por defecto si no hay drawable válido)
            val smallDefault = AppUtils.scaleBitmap(AppUtils.decodeResourceBitmap(activity, DrawableRes.defaultArtwork), 10, 10)
            blurBitmap(smallDefault)
            onReady(BitmapDrawable(activity.resources, smallDefault), smallDefault)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Carga un Uri: ejecuta la decodificación dentro de CoroutineRunner.runAsync
     * y entrega el resultado a onReady.
     */
    fun loadFromUri(
        activity: Activity,
        artworkUri: Uri?,
        radius: Float = 8f,
        onReady: (drawable: BitmapDrawable, bitmap: Bitmap) -> Unit
    ) {
        try {
            // onReady runs from onComplete only, so callers must not expect the result before this
            // call returns.
            CoroutineRunner.runAsync(
                work = {
                    try {
                        // A null Uri or a failed decode falls back to the default artwork, so the
                        // work block always yields a pair unless decoding the resource also
                        // throws.
                        val bitmap = readBitmap(activity.contentResolver, artworkUri)
                            ?: AppUtils.decodeResourceBitmap(activity, DrawableRes.defaultArtwork)

                        val scaled = AppUtils.scaleBitmap(bitmap, 30, 30)
                        val blurred = blurBitmap(scaled, radius)
                        Pair(BitmapDrawable(activity.resources, blurred), blurred)
                    } catch (e: Exception) {
                        // Si falla todo, usar el recurso por defecto
                        val resBmp = AppUtils.decodeResourceBitmap(activity, DrawableRes.defaultArtwork)
                        // This path returns a 10x10 default bitmap, smaller than the 30x30 of the
                        // normal path.
                        val safe = AppUtils.scaleBitmap(resBmp, 10, 10)
                        blurBitmap(safe)
                        Pair(BitmapDrawable(activity.resources, safe), safe)
                    }
                },
                onComplete = { pair ->
                    onReady(pair.first, pair.second)
                }
            )
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /* -------------------------
       Utilidades de controlador / systembars
       ------------------------- */

    /**
     * Esconde la barra de navegación y la barra de estado usando WindowInsetsControllerCompat.
     */
    fun hideSystemBars(window: Window) {
        // Permitir que el contenido use el área del recorte de pantalla
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SHORT_EDGES lets content extend into the cutout on the short edges in both
            // orientations.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Alternativa recomendada para modo inmersivo (usa backport compat)
        val insetsController = ViewCompat.getWindowInsetsController(window.decorView) ?: return

        // Opción: el usuario puede revelar las barras arrastrando; se ocultarán temporalmente
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Ocultar barras del sistema (status and navigation)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /** Shows the status and navigation bars again after hideSystemBars. */
    fun showSystemBars(window: Window) {
        ViewCompat.getWindowInsetsController(window.decorView)?.show(WindowInsetsCompat.Type.systemBars())
    }

    fun keepScreenOn(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Establece una combinación de banderas SYSTEM_UI_FLAG_* para modo inmersivo.
     * Usa decorView.setSystemUiVisibility(...).
     */
    fun applyImmersiveFlags(window: Window) {
        try {
            // Assignment replaces every earlier SYSTEM_UI flag rather than adding to it. Plain
            // IMMERSIVE, not sticky, keeps the bars shown once the user reveals them.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hacer la barra de navegación transparente (atributo navigationBarColor) y
     * establecer las flags SYSTEM_UI de layout estable con iconos de navegación oscuros.
     */
    fun makeNavBarTransparent(window: Window) {
        // Hace la barra de navegación transparente
        window.navigationBarColor = Color.TRANSPARENT

        // Dibuja el contenido detrás de las barras del sistema
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }

    /**
     * Añade la flag FLAG_LAYOUT_NO_LIMITS a la ventana.
     */
    fun addLayoutNoLimitsFlag(w: Window) {
        // NO_LIMITS lets the window extend beyond the screen decor, including under the system
        // bars.
        w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Aplica los insets de las barras del sistema a la vista.
     */
    fun applyInsets(view: View) {
        // Padding is applied for both bar types, so the view is inset at both top and bottom
        // rather than drawing under the bars.
        InsetsUtils.applyInsetter(view) {
            type(navigationBars = true) { padding() }
            type(statusBars = true) { padding() }
        }
    }

    /**
     * Pone la ventana en fullscreen
     */
    fun setFullscreenFlag(window: Window) {
        try {
            // Passing the same value as flag and mask sets only FLAG_FULLSCREEN and leaves other
            // flags unchanged.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Hace la navigationBarColor transparente desde la Activity.
     */
    fun setActivityNavBarTransparent(activity: Activity) {
        // Activar la flag de navegación translúcida y fijar navigationBarColor
        setActivityFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true)
        // The colour is set after the translucent flag is added.
        activity.window.navigationBarColor = android.graphics.Color.TRANSPARENT
    }

    /**
     * Transparencia de la status bar y ajustes relacionados.
     * Esta función se encarga de hacer la status bar transparente.
     */
    fun setTransparentStatusAndNav(window: Window) {
        try {
            // Fuerza la interfaz para poder dibujar detrás de las barras del sistema
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // Activa y luego quita la flag FLAG_TRANSLUCENT_STATUS
            setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
            // Setting and then clearing FLAG_TRANSLUCENT_STATUS leaves it cleared, so the
            // transparent statusBarColor below is what gets drawn.
            setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)

            // Pintar transparente la status bar
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Helpers para activar o quitar flags directamente en los atributos de la ventana.
     */
    fun setActivityFlag(activity: Activity, flag: Int, enable: Boolean) {
        try {
            val params = activity.window.attributes
            // OR sets the bit and AND with the inverse clears only that bit. For example, flags
            // 0b0110 with flag 0b0010 gives 0b0110 on enable and 0b0100 on disable.
            if (enable) params.flags = params.flags or flag
            else params.flags = params.flags and flag.inv()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Same bit logic as setActivityFlag, applied to a Window directly.
     */
    fun setWindowFlag(window: Window, flag: Int, enable: Boolean) {
        try {
            val params = window.attributes
            if (enable) params.flags = params.flags or flag
            else params.flags = params.flags and flag.inv()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Establece las flags SYSTEM_UI de layout estable, fullscreen y navegación oculta
     * para que el contenido se dibuje detrás de las barras del sistema.
     */
    fun setLightSystemUi(window: Window) {
        try {
            val decorView = window.decorView
            // These are layout-only flags: content is laid out behind the bars, but the bars
            // themselves stay visible.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
