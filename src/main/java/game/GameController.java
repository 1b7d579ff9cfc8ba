/*
 * Declares every command the screens can issue: changing screens, starting, restarting and
 * resigning games, saving and loading, choosing styles, online play, leaderboards and stats.
 * Screens call only these methods, so a new screen action needs a method here and in every
 * implementation.
 */
package game;

import app.ui.MenuGroup;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import leaderboards.LeaderboardId;

import picking.Picker;

import screens.Scoreboard;

import players.PlayerSide;

/**
 * The screens' controller (the board stage implements it): which screen shows, and the game
 * commands the screens give.
 */
public interface GameController {
    void goBack();

    void showMainScreen();

    /**
     * Opens the game menu.
     */
    void startNewGame();

    void newGame();

    /**
     * Starts a game at once with the given settings, unlike startNewGame, which opens the menu.
     */
    void startGame(TwoPlayerBoardGameSettings settings);

    void restartGame();

    void resign();

    void requestUndo();

    void refreshView();

    void openOnePlayerSetup();

    void openTwoPlayerSetup();

    void showConfirmDialog(String message, Runnable onConfirm);

    void showDialog(MenuGroup dialog);

    void showPreviews(Picker picker);

    void setBoardStyle(String style);

    void setBackground(String textureName);

    void showPieceSetChooser();

    void showBoardChooser();

    void showSoundSetChooser();

    void showThemeChooser();

    void showProfile(PlayerSide target);

    void toggleMute();

    void saveGame();

    void loadGame();

    void loadGameData(byte[] data);

    void showLoadScreen();

    void showHistory();

    void showReplay();

    void showAnalysis();

    void showOnlineMenu();

    void playOnline();

    void showMatchInvitations();

    void showSavedGames();

    void showAchievements();

    /**
     * Leaderboards can be opened by a typed id or by a string id; both take the same daily flag.
     */
    void showLeaderboard(LeaderboardId leaderboardId, boolean isDaily);

    void showLeaderboardById(String leaderboardId, boolean isDaily);

    void showAllLeaderboards();

    void showScoreboard(Scoreboard scoreboard);

    void showScoreboardScreen();

    void showStats();

    void showPlayerStats();
}
