/*
 * Reports an unparseable version string; only the single-argument form adds the expected-format
 * hint, while the form that takes a cause leaves it out.
 */
package com.example.versionlock.domain.common.exception;

/**
 * Exception thrown when a version string is invalid.
 */
public class InvalidVersionException extends DomainException {

    public InvalidVersionException(String versionString) {
        super("Cannot parse Minecraft version: '" + versionString + "'. Expected format: '1.17' or '1.21.10'");
    }

    public InvalidVersionException(String versionString, Throwable cause) {
        super("Cannot parse Minecraft version: '" + versionString + "'", cause);
    }
}
