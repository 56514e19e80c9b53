/*
 * Runs the whole mod end to end: each test launches the game as a child JVM on the test class
 * path, with a temporary game directory and a test content file, writes one action per line to its
 * input and splits the output at every prompt into one screen per step. saveSettings presets the
 * filter by writing the config file before launch, and assertShows checks a screen for substrings.
 * The tests cover creative tabs, search, the toggle and picker keys, the settings screen, the
 * status labels and settings kept between runs.
 */
package com.example.versionlock;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job played in the stand-in game, started as the README starts it, in a child process. */
class GameJobsTest {

    /**
     * The slot list of the tab shown on opening the creative screen with the filter off; it ends
     * at the closing bracket without a newline.
     */
    private static final String ALL_BLOCKS =
            "slots: [minecraft:stone, minecraft:deepslate, minecraft:cherry_planks, minecraft:pale_oak_planks]";
    /**
     * The same tab filtered at 1.17, with cherry and pale oak planks gone; the trailing newline
     * forces the match to reach the end of the list.
     */
    private static final String UP_TO_1_17 = "slots: [minecraft:stone, minecraft:deepslate]\n";

    @TempDir
    Path gameDir;

    /** Element i is what the game printed after action i; element 0 is what it printed at start. */
    private List<String> play(String... actions) throws Exception {
        // The content file comes from the test resources and reaches the game through a system
        // property.
        Path content = Path.of(GameJobsTest.class.getResource("/test_content.txt").toURI());
        // Uses the running JVM's own java binary and class path, so the game and the mod run in a
        // separate process; merged stderr makes failures show in assertion messages.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-Dstandin.gameDir=" + gameDir, "-Dstandin.content=" + content,
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.GameLauncher")
                .redirectErrorStream(true).start();
        try (OutputStream input = game.getOutputStream()) {
            // Closing the stream after writing every action gives the game end of input.
            input.write((String.join("\n", actions) + "\n").getBytes(UTF_8));
        }
        // Reads until the process closes its output, so this blocks until the game ends.
        String output = new String(game.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, game.waitFor(), output);
        // One chunk comes before the first prompt and one after each action, so three actions give
        // four screens, which the next assertion enforces.
        List<String> screens = List.of(output.split("\n> "));
        assertEquals(actions.length + 1, screens.size(), output);
        return screens;
    }

    private void saveSettings(boolean enabled, String version) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/versionlock.json"),
                "{\"enabled\": " + enabled + ", \"targetVersion\": \"" + version + "\"}");
    }

    private static void assertShows(String screen, String... parts) {
        for (String part : parts) assertTrue(screen.contains(part), () -> "no '" + part + "' in:\n" + screen);
    }

    @Test
    void startLoadsTheDatasetAndTheSettings() throws Exception {
        // With no config file the settings start disabled at 1.17.
        assertShows(play("tick").get(0), "Loaded 1013 block-version entries.", "Filter enabled=false, targetVersion=1.17");
    }

    @Test
    void creativeTabsHideNewerAndUnknownVanillaBlocks() throws Exception {
        saveSettings(true, "1.17");
        List<String> screens = play("open creative", "tab natural", "tab tools");
        assertShows(screens.get(1), UP_TO_1_17);
        // Another mod's block stays, since only vanilla blocks are filtered by version.
        assertShows(screens.get(2), "slots: [othermod:ruby_block]\n");
        assertShows(screens.get(3), "slots: [minecraft:diamond_sword]\n");
    }

    @Test
    void searchResultsAreFiltered() throws Exception {
        saveSettings(true, "1.17");
        List<String> screens = play("open creative", "tab search", "type o");
        assertShows(screens.get(2), "slots: [minecraft:stone, minecraft:deepslate, othermod:ruby_block, minecraft:diamond_sword]");
        // Only names with an "o" remain, and newer vanilla ones such as pale oak planks and
        // mangrove log are still removed, as the unfiltered list in the last test shows.
        assertShows(screens.get(3), "slots: [minecraft:stone, othermod:ruby_block, minecraft:diamond_sword]");
    }

    @Test
    void toggleKeyFlipsTheFilterAndRefreshesTheOpenInventory() throws Exception {
        List<String> screens = play("open creative", "key T", "key T");
        assertShows(screens.get(1), ALL_BLOCKS);
        // The first press enables the filter at the saved 1.17 and the open tab is rebuilt at
        // once; the second restores the full list.
        assertShows(screens.get(2), UP_TO_1_17, "action bar: VersionLock enabled (≤ 1.17)");
        assertShows(screens.get(3), ALL_BLOCKS, "action bar: VersionLock disabled");
    }

    @Test
    void pickerKeyOpensThePickerOverTheCurrentScreen() throws Exception {
        List<String> screens = play("open creative", "key V", "key ESCAPE");
        assertShows(screens.get(2), "screen: Select Target Version");
        assertShows(screens.get(3), "screen: Creative Inventory");
    }

    @Test
    void pickingAVersionTargetsItAndEnablesTheFilter() throws Exception {
        List<String> screens = play("open creative", "key V", "click 1.20", "key V", "click Disable filter");
        // The positions of the first and last version buttons pin the picker's grid layout.
        assertShows(screens.get(2), "button [1.8] at 17,35", "button [1.21.9] at 175,104", "button [Enable filter]",
                "text \"Select Target Version\"");
        // Clicking a version closes the picker and enables the filter: at 1.20 cherry planks show,
        // while pale oak planks, listed as 1.21.4, do not.
        assertShows(screens.get(3), "screen: Creative Inventory",
                "slots: [minecraft:stone, minecraft:deepslate, minecraft:cherry_planks]\n");
        // The active version is marked with an arrow and the toggle button now offers to disable.
        assertShows(screens.get(4), "button [▶ 1.20]", "text \"Active: 1.20\"", "button [Disable filter]");
        // Disabling keeps the target version, which the label shows next to "off".
        assertShows(screens.get(5), "screen: Creative Inventory", ALL_BLOCKS, "text \"VersionLock: off (1.20)\"");
    }

    @Test
    void creativeScreenHasTheVersionButtonAndTheStatusLabel() throws Exception {
        List<String> screens = play("open creative", "click Version", "click Back");
        assertShows(screens.get(1), "button [Version] at 365,4", "text \"VersionLock: off (1.17)\" at 221,7 #9E9E9E");
        assertShows(screens.get(2), "screen: Select Target Version");
        assertShows(screens.get(3), "screen: Creative Inventory");
    }

    @Test
    void inventoryScreenShowsTheStatusLabel() throws Exception {
        saveSettings(true, "1.21");
        assertShows(play("open inventory").get(1), "text \"VersionLock: ≤ 1.21\" at 8,227 #A8FFA8");
    }

    @Test
    void settingsScreenEnablesAtOnceAndAppliesAValidVersionOnSave() throws Exception {
        // The toggle takes effect at once, while the typed version is applied only on Save; the
        // invalid 1.x is then refused and 1.20 stays.
        List<String> screens = play("open creative", "modmenu", "click Enable filter: OFF", "click Done",
                "modmenu", "type 1.20", "click Save", "type 1.x", "click Save", "click Done");
        assertShows(screens.get(2), "screen: VersionLock Settings", "field [1.17]",
                "Available versions: 1.8, 1.9, 1.10, 1.11,", "1.21.6, 1.21.9\"");
        assertShows(screens.get(3), "button [Enable filter: ON]");
        assertShows(screens.get(4), "screen: Creative Inventory", UP_TO_1_17, "VersionLock: ≤ 1.17");
        assertShows(screens.get(10), "screen: Creative Inventory", "VersionLock: ≤ 1.20",
                "slots: [minecraft:stone, minecraft:deepslate, minecraft:cherry_planks]\n");
        // A new run reads the file back, so both the instant toggle and the saved version were
        // persisted.
        assertShows(play("tick").get(0), "Filter enabled=true, targetVersion=1.20");
    }

    @Test
    void settingsAreKeptBetweenStarts() throws Exception {
        // Picking a version saves it with the filter on; the second run uses the same temporary
        // directory.
        play("key V", "click 1.21");
        List<String> screens = play("open inventory");
        assertShows(screens.get(0), "Filter enabled=true, targetVersion=1.21");
        assertShows(screens.get(1), "text \"VersionLock: ≤ 1.21\"");
    }

    @Test
    void aChangeWhileTheCreativeSearchIsOpenRefreshesItsResults() throws Exception {
        List<String> screens = play("open creative", "tab search", "type o", "key T");
        // With the filter off the search also lists newer blocks.
        assertShows(screens.get(3), "slots: [minecraft:stone, minecraft:pale_oak_planks, othermod:ruby_block, minecraft:mangrove_log, minecraft:diamond_sword]");
        // Toggling keeps the typed query and reruns the search through the filter.
        assertShows(screens.get(4), "field [o]", "slots: [minecraft:stone, othermod:ruby_block, minecraft:diamond_sword]");
    }
}
