/*
 * Checks the domain rules on their own: how versions parse and compare, and which blocks the
 * filter service shows against the shipped dataset.
 */
package com.example.versionlock.domain;

import static com.example.versionlock.domain.version.MinecraftVersion.parse;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.versionlock.domain.block.BlockId;
import com.example.versionlock.domain.common.exception.InvalidVersionException;
import com.example.versionlock.domain.filter.FilterSettings;
import com.example.versionlock.domain.service.BlockFilterDomainService;
import com.example.versionlock.infrastructure.data.json.JsonBlockVersionRepository;

import org.junit.jupiter.api.Test;

class DomainRulesTest {

    @Test
    void versionsCompareBySegmentAndMissingSegmentsAreZero() {
        // Segments compare as numbers, so 9 comes before 10 although text would sort them the
        // other way.
        assertTrue(parse("1.9").compareTo(parse("1.10")) < 0);
        // Missing trailing segments count as zero, so 1.17 equals 1.17.0.
        assertEquals(parse("1.17"), parse("1.17.0"));
        // Surrounding spaces are trimmed before parsing.
        assertEquals("1.21.4", parse(" 1.21.4 ").toString());
        assertTrue(parse("1.21.4").isAtMost(parse("1.21.4")));
        assertFalse(parse("1.21.5").isAtMost(parse("1.21.4")));
    }

    @Test
    void malformedVersionsAreRefused() {
        // Null, blank, non-numeric, negative and empty-segment inputs must all throw
        // InvalidVersionException.
        for (String bad : new String[]{null, " ", "1.x", "1.-2", ".17"}) {
            assertThrows(InvalidVersionException.class, () -> parse(bad), String.valueOf(bad));
        }
    }

    @Test
    void filterHidesNewerAndUnknownVanillaBlocksOnlyWhenEnabled() {
        JsonBlockVersionRepository repository = new JsonBlockVersionRepository();
        repository.load();
        BlockFilterDomainService service = new BlockFilterDomainService();
        FilterSettings on = FilterSettings.of(true, parse("1.17"));

        assertTrue(service.shouldShowBlock(BlockId.of("minecraft:deepslate"), on, repository));
        // A mixed-case spelling of a newer vanilla block is hidden as well.
        assertFalse(service.shouldShowBlock(BlockId.of("Minecraft:Cherry_Planks"), on, repository));
        // Treated as an unknown vanilla block, so it is hidden while the filter is on.
        assertFalse(service.shouldShowBlock(BlockId.of("minecraft:grass_path"), on, repository));
        // A block from another namespace is shown.
        assertTrue(service.shouldShowBlock(BlockId.of("othermod:ruby_block"), on, repository));
        on.disable();
        // Once disabled, even the unknown vanilla block is shown.
        assertTrue(service.shouldShowBlock(BlockId.of("minecraft:grass_path"), on, repository));
    }
}
