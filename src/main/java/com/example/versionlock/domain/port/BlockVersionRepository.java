package com.example.versionlock.domain.port;

import com.example.versionlock.domain.block.BlockId;
import com.example.versionlock.domain.block.BlockRecord;
import com.example.versionlock.domain.version.MinecraftVersion;

import java.util.List;
import java.util.Optional;

// Domain Port: abstraction for managing block-version mapping data
public interface BlockVersionRepository {

    // Version in which the block was introduced, if known
    Optional<MinecraftVersion> findIntroducedVersion(BlockId blockId);

    // All known block-version records
    List<BlockRecord> findAll();

    // Exposes known versions to UI and configuration flows without leaking persistence shape
    List<MinecraftVersion> findAllKnownVersions();
}
