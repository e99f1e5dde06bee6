/*
 * Static aliases that map field names to layout resource ids, read wherever a layout is inflated
 * by one of these names.
 */
package unnamed;

public abstract class LayoutIds {
    public static int actionCard = R.layout.action_card;
    public static int activityM7Player = R.layout.activity_m7_player;
    public static int buttonTitleItem = R.layout.button_title_item;
    public static int extraInfoItem = R.layout.extra_info_item;
    public static int listItem = R.layout.list_item;
    public static int listScreen = R.layout.list_screen;
    /**
     * The field named player refers to player5; player4 has its own field.
     */
    public static int player = R.layout.player5;
    public static int player4 = R.layout.player4;
    public static int playerLayout = R.layout.player_layout;
    public static int txtPairLayout = R.layout.txt_pair_layout;
}
