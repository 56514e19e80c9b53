package com.example.versionlock.application.port.in;

/**
 * Inbound port: use cases for managing the target Minecraft version.
 * ISP: adapters that only need target version operations depend only on this.
 */
public interface SetTargetVersionUseCase {

    /**
     * Update the target version.
     *
     * @param version version string (e.g. "1.17")
     */
    void setTargetVersion(String version);

    /**
     * Current target version as a string.
     */
    String getTargetVersion();
}
