/*
 * Holds the index constants and the LABEL_TEXTS string table that give menus and result screens
 * their text. Each constant is the position of its string in LABEL_TEXTS, so a constant and the
 * entry it names must move together whenever the table is edited. Many constants name only the
 * first entry of a run, and the rest of that run can only be reached by adding an offset to it.
 * Indices 0 to 110 fit in a byte and are declared as byte; indices from 165 up exceed the byte
 * maximum of 127 and are declared as short.
 */
package game.constants;

/**
 * LABEL_TEXTS has 190 entries, numbered 0 to 189. Every field here is public static and not final,
 * so assigning to one at run time changes the value for every reader.
 */
public class GameConstants {
    // Text buffer indices — menu labels and string references (0-110)
    public static byte MAIN_MENU = 0;
    /**
     * SINGLE_PLAYER through QUIT_GAME (1 to 9) follow MAIN_MENU in the same order as their
     * strings, with one constant for each entry.
     */
    public static byte SINGLE_PLAYER = 1;
    public static byte MULTI_PLAYER = 2;
    /**
     * CONTINUE (3) and CONTINUE_ALT (10) both hold the text CONTINUE, but they are separate
     * entries, so rewording one leaves the other unchanged.
     */
    public static byte CONTINUE = 3;
    public static byte PRACTICE = 4;
    /**
     * Holds the same text as HIGH_SCORES_ALT (77); the two entries are independent copies.
     */
    public static byte HIGH_SCORES = 5;
    public static byte OPTIONS = 6;
    public static byte INSTRUCTIONS = 7;
    public static byte CREDITS = 8;
    /**
     * Holds the same text as QUIT_GAME_ALT (76); this wording is also stored twice.
     */
    public static byte QUIT_GAME = 9;
    public static byte CONTINUE_ALT = 10;
    public static byte BACK = 11;
    /**
     * Entry 12 holds the word UNKNOWN as text to display, not as a marker for a missing string.
     */
    public static byte UNKNOWN = 12;
    /**
     * LABEL_OFF and ON are adjacent, so 13 + 0 gives OFF and 13 + 1 gives ON.
     */
    public static byte LABEL_OFF = 13;
    public static byte ON = 14;
    public static byte ENTER_NAME = 15;
    /**
     * NAME_CHARS_ROW1 to NAME_CHARS_ROW4 (16 to 19) hold 11 characters each, 44 in all, and
     * together form a grid of letters, digits and symbols after ENTER_NAME. Row 4 writes three
     * accented capitals as Unicode escapes.
     */
    public static byte NAME_CHARS_ROW1 = 16;
    public static byte NAME_CHARS_ROW2 = 17;
    /**
     * Row k, for k from 0 to 3, is entry 16 + k; for example k = 2 gives 18, the row that starts
     * with W.
     */
    public static byte NAME_CHARS_ROW3 = 18;
    public static byte NAME_CHARS_ROW4 = 19;
    /**
     * Entry 20 is a string of ten underscore characters.
     */
    public static byte NAME_BLANK = 20;
    public static byte PLAYER_1_LABEL = 21;
    public static byte NUMBER_OF_PLAYERS = 22;
    /**
     * Entry 23 holds the digits 2, 3 and 4 in one string, not in three entries; charAt(k) for k
     * from 0 to 2 returns each digit.
     */
    public static byte NUMBER_234 = 23;
    /**
     * Countries run from ITALY (25) to GERMANY (29) and locations from PREDAZZO (30) to OBERSTDORF
     * (34), both in the same order, so location = country + 5. For example JAPAN is 27, and 27 + 5
     * = 32 is SAPPORO - JAPAN.
     */
    public static byte CHOOSE_COUNTRY = 24;
    public static byte ITALY = 25;
    public static byte NORWAY = 26;
    public static byte JAPAN = 27;
    public static byte USA = 28;
    public static byte GERMANY = 29;
    public static byte PREDAZZO = 30;
    public static byte OSLO = 31;
    public static byte SAPPORO = 32;
    public static byte SALT_LAKE_CITY = 33;
    public static byte OBERSTDORF = 34;
    /**
     * HEIGHT to REQUIRED (35 to 39) are five captions. Runs of five entries follow at 40, 45 and
     * 50, and the five weather words start at 55, so an index k from 0 to 4 picks the k-th entry
     * of each run.
     */
    public static byte HEIGHT = 35;
    public static byte LENGTH = 36;
    public static byte RECORD = 37;
    public static byte WEATHER = 38;
    public static byte REQUIRED = 39;
    /**
     * Only the first of the entries 40 to 44 has a constant; the second entry is 40 + 1 = 41 and
     * holds 080M. These metre strings are zero-padded to three digits and end in M.
     */
    public static byte SIZE_075M = 40;
    /**
     * First of the run 45 to 49, which also holds three-digit metre strings; the last one, 45 + 4
     * = 49, is 368M.
     */
    public static byte SIZE_294M = 45;
    /**
     * First of the run of point strings 50 to 54; the k-th is 50 + k, so k = 4 gives 224PTS at 54.
     */
    public static byte SCORE_172PTS = 50;
    public static byte WEATHER_SUNNY = 55;
    public static byte WEATHER_BRIGHT = 56;
    public static byte WEATHER_CLOUDY = 57;
    public static byte WEATHER_WINDY = 58;
    public static byte WEATHER_HAZY = 59;
    /**
     * Entries 60 to 64 read 3RD, 3RD, 2ND, 2ND, 1ST. An offset k from 60 therefore gives 3RD for k
     * = 0 or 1, 2ND for k = 2 or 3, and 1ST for k = 4.
     */
    public static byte RANK_3RD = 60;
    public static byte RANK_3RD_ALT = 61;
    public static byte RANK_2ND = 62;
    public static byte RANK_2ND_ALT = 63;
    public static byte RANK_1ST = 64;
    /**
     * RESULT_1ST_JUMP and RESULT_2ND_JUMP are adjacent, as are JUMP_1 and JUMP_2 (70 and 71), so
     * adding a jump number of 0 or 1 to 65 or to 70 gives the matching entry.
     */
    public static byte RESULT_1ST_JUMP = 65;
    public static byte RESULT_2ND_JUMP = 66;
    public static byte DISTANCE = 67;
    public static byte DISTANCE_PTS = 68;
    public static byte JURY_PTS = 69;
    public static byte JUMP_1 = 70;
    public static byte JUMP_2 = 71;
    public static byte TOTAL = 72;
    /**
     * PAUSE through QUIT_GAME_ALT (73 to 76) are consecutive entries, one constant each.
     */
    public static byte PAUSE = 73;
    public static byte CONTINUE_GAME = 74;
    public static byte SAVE_GAME = 75;
    public static byte QUIT_GAME_ALT = 76;
    public static byte HIGH_SCORES_ALT = 77;
    /**
     * Only the first of ten default high-score names (78 to 87) has a constant; the name for k
     * from 0 to 9 is at 78 + k, so k = 9 gives 87.
     */
    public static byte DEFAULT_HIGHSCORE_NAME = 78;
    /**
     * First of ten rank numbers (88 to 97). Each is padded to two characters with a leading space
     * so that 1 to 9 line up with 10; for example 88 + 9 = 97 holds 10.
     */
    public static byte PLAYER_NUM_1 = 88;
    public static byte SOUND = 98;
    public static byte VIBRATION = 99;
    public static byte LIGHT = 100;
    /**
     * SPACER_A (101) and SPACER_B (109) each hold a single space, not an empty string. The blank
     * entries 111, 117 to 119, 121, 130, 140, 144, 155, 160 to 165, 183 and 188 are also single
     * spaces.
     */
    public static byte SPACER_A = 101;
    /**
     * Entries 102 to 108 lie between the two spacers and each has its own constant.
     */
    public static byte COPYRIGHT_LINE = 102;
    public static byte YEAR_2003 = 103;
    public static byte PUBLISHER_WEBSITE = 104;
    public static byte DEVELOPED_BY = 105;
    public static byte DEVELOPER_NAME = 106;
    public static byte DEVELOPER_WEBSITE = 107;
    public static byte VERSION = 108;
    public static byte SPACER_B = 109;
    public static byte CONTROLS_HEADER = 110;

    // Further text buffer indices (165-188)
    public static short EVENT_CODE_165 = 165;
    /**
     * EVENT_CODE_165 to EVENT_CODE_188 each equal their own index in LABEL_TEXTS; entry 165 is a
     * space, and the result and dialog texts start at 166.
     */
    public static short EVENT_CODE_166 = 166;
    /**
     * Entry 167 is a question, followed by YES at 168 and NO at 169, so 168 + 0 gives YES and 168
     * + 1 gives NO.
     */
    public static short EVENT_CODE_167 = 167;
    public static short EVENT_CODE_168 = 168;
    public static short EVENT_CODE_169 = 169;
    /**
     * Entries 170 and 171 are headings. Messages that need more than one line are split over
     * consecutive entries, such as 172 to 173, 174 to 175, 178 to 181 and 186 to 187.
     */
    public static short EVENT_CODE_170 = 170;
    public static short EVENT_CODE_171 = 171;
    public static short EVENT_CODE_172 = 172;
    public static short EVENT_CODE_173 = 173;
    public static short EVENT_CODE_174 = 174;
    public static short EVENT_CODE_175 = 175;
    /**
     * GAME OVER and VICTORY are single entries, 176 and 177.
     */
    public static short EVENT_CODE_176 = 176;
    public static short EVENT_CODE_177 = 177;
    public static short EVENT_CODE_178 = 178;
    public static short EVENT_CODE_179 = 179;
    public static short EVENT_CODE_180 = 180;
    public static short EVENT_CODE_181 = 181;
    public static short EVENT_CODE_182 = 182;
    /**
     * Entries 183 and 188 are spaces. The last entry, 189, holds XX and has no constant of its
     * own.
     */
    public static short EVENT_CODE_183 = 183;
    public static short EVENT_CODE_184 = 184;
    /**
     * Entries 185 to 187 are a notice heading followed by two lines of text.
     */
    public static short EVENT_CODE_185 = 185;
    public static short EVENT_CODE_186 = 186;
    public static short EVENT_CODE_187 = 187;
    public static short EVENT_CODE_188 = 188;

    /**
     * COMMAND_1000 to COMMAND_1005 lie past the end of LABEL_TEXTS, whose last index is 189, so
     * using one of them as an index into it throws ArrayIndexOutOfBoundsException. They also
     * exceed the byte range, which is why they are short.
     */
    public static short COMMAND_1000 = 1000;
    public static short COMMAND_1001 = 1001;
    public static short COMMAND_1002 = 1002;
    public static short COMMAND_1003 = 1003;
    public static short COMMAND_1004 = 1004;
    public static short COMMAND_1005 = 1005;

    // All menu label strings — indexed by the constants above.
    public static String[] LABEL_TEXTS = {
        "MAIN MENU",                                            // 0
        "SINGLE PLAYER",                                         // 1
        "MULTI PLAYER",                                          // 2
        "CONTINUE",                                              // 3
        "PRACTICE",                                              // 4
        "HIGH SCORES",                                           // 5
        "OPTIONS",                                               // 6
        "INSTRUCTIONS",                                          // 7
        "CREDITS",                                               // 8
        "QUIT GAME",                                             // 9
        "CONTINUE",                                              // 10
        "BACK",                                                  // 11
        "UNKNOWN",                                               // 12
        "OFF",                                                   // 13
        "ON",                                                    // 14
        "ENTER YOUR NAME",                                       // 15
        "ABCDEFGHIJK",                                           // 16
        "LMNOPQRSTUV",                                           // 17
        "WXYZ0123456",                                           // 18
        "789\u00c4\u00d6\u00dc !.<@",                              // 19
        "__________",                                            // 20
        "P1:",                                                   // 21
        "NUMBER OF PLAYERS",                                     // 22
        "234",                                                   // 23
        "CHOOSE COUNTRY",                                        // 24
        "ITALY",                                                 // 25
        "NORWAY",                                                // 26
        "JAPAN",                                                 // 27
        "USA",                                                   // 28
        "GERMANY",                                               // 29
        "PREDAZZO - ITALY",                                      // 30
        "OSLO - NORWAY",                                         // 31
        "SAPPORO - JAPAN",                                       // 32
        "SALT LAKE CITY - USA",                                  // 33
        "OBERSTDORF - GERMANY",                                  // 34
        "HEIGHT",                                                // 35
        "LENGTH",                                                // 36
        "RECORD",                                                // 37
        "WEATHER",                                               // 38
        "REQUIRED",                                              // 39
        "075M",                                                  // 40
        "080M",                                                  // 41
        "101M",                                                  // 42
        "092M",                                                  // 43
        "113M",                                                  // 44
        "294M",                                                  // 45
        "280M",                                                  // 46
        "314M",                                                  // 47
        "309M",                                                  // 48
        "368M",                                                  // 49
        "172PTS",                                                // 50
        "180PTS",                                                // 51
        "198PTS",                                                // 52
        "211PTS",                                                // 53
        "224PTS",                                                // 54
        "SUNNY",                                                 // 55
        "BRIGHT",                                                // 56
        "CLOUDY",                                                // 57
        "WINDY",                                                 // 58
        "HAZY",                                                  // 59
        "3RD",                                                   // 60
        "3RD",                                                   // 61
        "2ND",                                                   // 62
        "2ND",                                                   // 63
        "1ST",                                                   // 64
        "RESULT 1ST JUMP",                                       // 65
        "RESULT 2ND JUMP",                                       // 66
        "DISTANCE",                                              // 67
        "DISTANCE PTS.",                                         // 68
        "JURY PTS.",                                             // 69
        "JUMP 1",                                                // 70
        "JUMP 2",                                                // 71
        "TOTAL",                                                 // 72
        "PAUSE",                                                 // 73
        "CONTINUE GAME",                                         // 74
        "SAVE GAME",                                             // 75
        "QUIT GAME",                                             // 76
        "HIGH SCORES",                                           // 77
        "P. WALTER",                                             // 78
        "L. FISCHER",                                            // 79
        "T. KLEIN",                                              // 80
        "E. BRAUN",                                              // 81
        "N. WOLF",                                               // 82
        "D. LANG",                                               // 83
        "F. ROTH",                                               // 84
        "G. HAHN",                                               // 85
        "J. VOGEL",                                              // 86
        "U. SEIDEL",                                             // 87
        " 1",                                                    // 88
        " 2",                                                    // 89
        " 3",                                                    // 90
        " 4",                                                    // 91
        " 5",                                                    // 92
        " 6",                                                    // 93
        " 7",                                                    // 94
        " 8",                                                    // 95
        " 9",                                                    // 96
        "10",                                                    // 97
        "SOUND",                                                 // 98
        "VIBRATION",                                             // 99
        "LIGHT",                                                 // 100
        " ",                                                     // 101
        "(C) EXAMPLE GAMES AG",                                  // 102
        "2003",                                                  // 103
        "(WWW.PUBLISHER.EXAMPLE)",                               // 104
        "DEVELOPED BY",                                          // 105
        "EXAMPLE STUDIO",                                        // 106
        "(WWW.STUDIO.EXAMPLE)",                                  // 107
        "VERSION 1.00",                                          // 108
        " ",                                                     // 109
        "CONTROLS:",                                             // 110
        " ",                                                     // 111
        "2: LEAN FORWARDS",                                      // 112
        "4: ADJUST LEFT SKI",                                    // 113
        "5: ACTION KEY",                                         // 114
        "6: ADJUST RIGHT SKI",                                   // 115
        "8: LEAN BACKWARDS",                                     // 116
        " ",                                                     // 117
        " ",                                                     // 118
        " ",                                                     // 119
        "INSTRUCTIONS:",                                         // 120
        " ",                                                     // 121
        "1. YOU NEED THE RIGHT",                                 // 122
        "TIMING AT THE START",                                   // 123
        "TO REACH MAXIMUM",                                      // 124
        "SPEED.",                                                // 125
        "PRESS THE ACTION KEY",                                  // 126
        "(5), WHEN THE POINTER",                                 // 127
        "REACHES THE MID OF",                                    // 128
        "THE BAR.",                                              // 129
        " ",                                                     // 130
        "2. ADJUST THE SKIS",                                    // 131
        "WHILE SPEEDING DOWN,",                                  // 132
        "WHEN THE WIND SETS",                                    // 133
        "THEM OFF THE TRACK.",                                   // 134
        "THE FLASHING SKIS",                                     // 135
        "IN THE LOWER LEFT",                                     // 136
        "REPRESENT THE LEFT",                                    // 137
        "(4) AND THE RIGHT (6)",                                 // 138
        "SKI.",                                                  // 139
        " ",                                                     // 140
        "3. PRESS THE ACTION",                                   // 141
        "KEY TO DO A PERFECT",                                   // 142
        "JUMP (SEE 1.)",                                         // 143
        " ",                                                     // 144
        "4. MOVE YOUR BODY",                                     // 145
        "INTO CORRECT FLIGHT",                                   // 146
        "POSITION (2/8) TO",                                     // 147
        "MAKE MAXIMUM JUMPS.",                                   // 148
        "AGAIN, YOU MAY HAVE",                                   // 149
        "TO ADJUST THE SKIS.",                                   // 150
        "PRESS THE ACTION KEY",                                  // 151
        "AT THE RIGHT MOMENT",                                   // 152
        "FOR A PERFECT",                                         // 153
        "LANDING (SEE 1.)",                                      // 154
        " ",                                                     // 155
        "MULTIPLAYER:",                                          // 156
        "PRESS LEFT/RIGHT TO",                                   // 157
        "SELECT/DESELECT A",                                     // 158
        "TRACK.",                                                // 159
        " ",                                                     // 160
        " ",                                                     // 161
        " ",                                                     // 162
        " ",                                                     // 163
        " ",                                                     // 164
        " ",                                                     // 165
        "JUMP RESULT",                                           // 166
        "TRY AGAIN?",                                            // 167
        "YES",                                                   // 168
        "NO",                                                    // 169
        "INTERIM RESULT",                                        // 170
        "QUALIFICATION",                                         // 171
        "GREAT,",                                                // 172
        "YOU QUALIFIED!",                                        // 173
        "YOU DID NOT",                                           // 174
        "QUALIFY!",                                              // 175
        "GAME OVER",                                             // 176
        "VICTORY",                                               // 177
        "BAD LUCK! YOU DIDN'T",                                  // 178
        "WIN A MEDAL. PERHAPS",                                  // 179
        "YOU HAVE BETTER",                                       // 180
        "LUCK NEXT TIME.",                                       // 181
        "GET READY",                                             // 182
        " ",                                                     // 183
        "MISSED!",                                               // 184
        "ATTENTION",                                             // 185
        "SAVED GAME WILL",                                       // 186
        "BE OVERWRITTEN!",                                       // 187
        " ",                                                     // 188
        "XX"                                                     // 189
    };
}
