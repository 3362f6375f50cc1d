package game.ui;

/** GameScreens' state ids, by what each screen is. */
final class GameScreensIds {
    static final int TITLE = 2, MAIN_MENU = 3, NAME_ENTRY = 4, PLAYER_COUNT = 5, ONE_HILL = 6, SEVERAL_HILLS = 7,
            BRIEFING = 8, SCORES = 9, SETTINGS = 10, HELP = 11, CREDITS = 12, ROUND_RESULT = 13, IN_GAME_MENU = 14,
            RANKING = 15, QUALIFICATION = 16, STANDINGS = 17, REPLACE_QUESTION = 18;
}
