/*
 * Drives the application service against the real JSON repository and config adapter, with the
 * refresh port replaced by a counter. The game directory property is set first, so the config the
 * adapter writes and reads lands in a temporary folder.
 */
package com.example.versionlock.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.versionlock.application.service.FilterApplicationService;
import com.example.versionlock.domain.common.exception.InvalidVersionException;
import com.example.versionlock.domain.filter.FilterSettings;
import com.example.versionlock.domain.service.BlockFilterDomainService;
import com.example.versionlock.infrastructure.config.yacl.YaclConfigAdapter;
import com.example.versionlock.infrastructure.data.json.JsonBlockVersionRepository;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilterApplicationServiceTest {

    @Test
    void changesAreSavedReadBackAndRefreshTheInventory(@TempDir Path gameDir) {
        System.setProperty("standin.gameDir", gameDir.toString());
        JsonBlockVersionRepository repository = new JsonBlockVersionRepository();
        repository.load();
        AtomicInteger refreshes = new AtomicInteger();
        FilterApplicationService service = new FilterApplicationService(
                repository, new YaclConfigAdapter(), refreshes::incrementAndGet, new BlockFilterDomainService());
        service.init();

        service.setTargetVersion("1.20");
        service.setEnabled(true);

        // One refresh per change: one for the version and one for enabling.
        assertEquals(2, refreshes.get());
        // A new adapter reads the file back, showing the changes were saved and not only held in
        // memory.
        FilterSettings saved = new YaclConfigAdapter().load();
        assertTrue(saved.isEnabled());
        assertEquals("1.20", saved.getTargetVersion().toString());
        // Pale oak planks date from 1.21.4, newer than 1.20, so they are hidden.
        assertFalse(service.shouldShowBlock("minecraft:pale_oak_planks"));
        assertThrows(InvalidVersionException.class, () -> service.setTargetVersion("1.x"));
        assertEquals("1.20", service.getTargetVersion());
        // The refused version changed neither the target nor the refresh count.
        assertEquals(2, refreshes.get());
    }

    @Test
    void unparsableSavedVersionStartsDisabledAt117(@TempDir Path gameDir) throws Exception {
        System.setProperty("standin.gameDir", gameDir.toString());
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/versionlock.json"), "{\"enabled\": true, \"targetVersion\": \"1.x\"}");

        FilterSettings settings = new YaclConfigAdapter().load();

        // An unparsable target version drops the saved settings as a whole: the enabled flag falls
        // back to off as well.
        assertFalse(settings.isEnabled());
        assertEquals("1.17", settings.getTargetVersion().toString());
    }
}
