/*
 * Unchecked base for failures of domain rules, so callers need not declare it; both constructors
 * pass straight to RuntimeException.
 */
package com.example.versionlock.domain.common.exception;

/**
 * Base exception for broken domain rules.
 */
public class DomainException extends RuntimeException {

    public DomainException(String message) {
        super(message);
    }

    public DomainException(String message, Throwable cause) {
        super(message, cause);
    }
}
