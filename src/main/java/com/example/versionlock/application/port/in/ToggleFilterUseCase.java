package com.example.versionlock.application.port.in;

/**
 * Inbound port: use cases for managing the on/off state of the filter.
 * ISP: adapters that only need filter toggling depend only on this.
 */
public interface ToggleFilterUseCase {

    /** Enable or disable the filter. */
    void setEnabled(boolean enabled);

    /** Whether the filter is currently active. */
    boolean isEnabled();
}
