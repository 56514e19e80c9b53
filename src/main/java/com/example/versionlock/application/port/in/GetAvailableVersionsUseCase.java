package com.example.versionlock.application.port.in;

import java.util.List;

/**
 * Inbound port: use cases for querying available Minecraft versions.
 * ISP: adapters that only need the version list depend only on this.
 */
public interface GetAvailableVersionsUseCase {

    /**
     * Minecraft versions found in the block-version dataset.
     */
    List<String> getAvailableVersions();
}
