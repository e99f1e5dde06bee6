/*
 * Builds the fixed list of theme entries from string resources and preview drawables. Every call
 * resolves each label through the given Context and builds new ThemeItem objects, so nothing is
 * cached or shared between calls. The list has no state of its own: ids, ordering numbers and
 * optional keys are all literals.
 */
package unnamed

import android.content.Context

object ThemeRepository {
    /**
     * Entries are appended in id order from 1 to 22, and the list comes back in that order. It is
     * returned as a read-only List, although a MutableList backs it.
     */
    fun buildThemes(context: Context): List<ThemeItem> {
        val items = mutableListOf<ThemeItem>()

        // Argument order for each entry: id, two resource strings, a credit line, a preview
        // drawable and an integer. The credit line formats the same t4_desc_designer resource with
        // a different name argument per entry, so that resource must accept one format argument.
        items.add(ThemeItem(1, context.getString(R.string.t4_desc_retro), context.getString(R.string.t4_desc_mini), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewRetroMini, 0))
        items.add(ThemeItem(2, context.getString(R.string.t5_desc_circles), context.getString(R.string.t5_desc_zen), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewCirclesZen, 1))
        // Entries 3 to 11 pass a seventh string argument. All other entries leave it out, so
        // ThemeItem must declare a default for that parameter.
        items.add(ThemeItem(3, context.getString(R.string.t10_desc_deluxe), context.getString(R.string.t10_desc_add), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewDeluxe, 2, "music_7_pro_theme_player_deluxe"))
        items.add(ThemeItem(4, context.getString(R.string.t51_desc_forntic), context.getString(R.string.t51_desc_fantoc), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewFrantic, 3, "music_7_pro_theme_player_frantic"))
        // The integer is not derived from the id. Here id 5 takes 6, while ids 6 and 7 take 4 and
        // 5. Any change to one entry's number must keep the whole set consistent by hand.
        items.add(ThemeItem(5, context.getString(R.string.t7_desc_simple), context.getString(R.string.t7_desc_clean), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewSimple, 6, "music_7_pro_theme_player_simple"))
        items.add(ThemeItem(6, context.getString(R.string.t6_desc_microtie), context.getString(R.string.t6_desc_modern), context.getString(R.string.t4_desc_designer, "Robin Hart"), Drawables.previewMicrotie, 4, "music_7_pro_theme_player_retro"))
        items.add(ThemeItem(7, context.getString(R.string.t8_desc_premiumbox), context.getString(R.string.t8_desc_elegant), context.getString(R.string.t4_desc_designer, "Casey Moore"), Drawables.previewPremiumBox, 5, "music_7_pro_theme_player_premium_box"))
        items.add(ThemeItem(8, context.getString(R.string.t9_desc_music), context.getString(R.string.t9_desc_sublime), context.getString(R.string.t4_desc_designer, "Robin Hart"), Drawables.previewMusicDrop, 7, "music_7_pro_theme_player_music_drop"))
        // Ids 9 and 10 swap their integers (9 and 8), which is another case where the number
        // differs from id minus one.
        items.add(ThemeItem(9, context.getString(R.string.t51_desc_retro), context.getString(R.string.t51_desc_glassio), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewGlassio, 9, "music_7_pro_player_glassio"))
        items.add(ThemeItem(10, context.getString(R.string.t3_desc_retro), context.getString(R.string.t3_desc_triangles), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewTriangles, 8, "music_7_pro_player_triangles"))
        items.add(ThemeItem(11, context.getString(R.string.t1_desc_retro), context.getString(R.string.t1_desc_circuit), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewCircuitBoard, 10, "music_7_pro_player_circuit_board"))
        // From this entry to the end, the integer equals id minus one, for example 12 → 11, and no
        // seventh argument is passed.
        items.add(ThemeItem(12, context.getString(R.string.t5_desc_circle), context.getString(R.string.t5_desc_circle_detail), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewCircle, 11))
        items.add(ThemeItem(13, context.getString(R.string.t11_desc_paper), context.getString(R.string.t11_desc_color), context.getString(R.string.t4_desc_designer, "Sam Ellis"), Drawables.previewPaperColor, 12))
        items.add(ThemeItem(14, context.getString(R.string.t13_desc_colorgrid), context.getString(R.string.t13_desc_align), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewColorGrid, 13))
        items.add(ThemeItem(15, context.getString(R.string.t14_desc_eclipse), context.getString(R.string.t14_desc_waves), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewEclipseWaves, 14))
        items.add(ThemeItem(16, context.getString(R.string.t1_desc_aura), context.getString(R.string.t1_desc_rings), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewAuraRings, 15))
        items.add(ThemeItem(17, context.getString(R.string.t3_desc_gear), context.getString(R.string.t3_desc_wheel), context.getString(R.string.t4_desc_designer, "Jordan Blake"), Drawables.previewGearWheel, 16))
        items.add(ThemeItem(18, context.getString(R.string.t15_desc_eye), context.getString(R.string.t15_desc_pretty), context.getString(R.string.t4_desc_designer, "Sam Ellis"), Drawables.previewPrettyEye, 17))
        items.add(ThemeItem(19, context.getString(R.string.t16_desc_boot), context.getString(R.string.t16_desc_kick), context.getString(R.string.t4_desc_designer, "Sam Ellis"), Drawables.previewBootKick, 18))
        items.add(ThemeItem(20, context.getString(R.string.t2_desc_musical), context.getString(R.string.t2_desc_notes), context.getString(R.string.t4_desc_designer, "Sam Ellis"), Drawables.previewMusicalNotes, 19))
        items.add(ThemeItem(21, context.getString(R.string.t3_desc_bot), context.getString(R.string.t3_desc_eye), context.getString(R.string.t4_desc_designer, "Sam Ellis"), Drawables.previewBotEye, 20))
        items.add(ThemeItem(22, context.getString(R.string.t4_desc_frozen), context.getString(R.string.t4_desc_ice), context.getString(R.string.t4_desc_designer, "Sam Ellis"), Drawables.previewFrozenIce, 21))

        // Each call returns a new list, so callers that hold on to it do not see later resource or
        // configuration changes.
        return items
    }
}
