package com.example.versionlock.infrastructure.axiom.mixin;

/**
 * Placeholder class for the Axiom block picker mixin.
 */
public final class AxiomBlockPickerMixin {}
