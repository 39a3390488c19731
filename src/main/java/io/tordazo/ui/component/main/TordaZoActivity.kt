package io.tordazo.ui.component.main

/**
 * Adds nothing of its own; all behaviour comes from TordaZoBaseActivity.
 */
class TordaZoActivity : TordaZoBaseActivity()
