package com.galvevan.punjabifamilidhaba;

/**
 * Held by SignInActivity for its alert dialogs; that screen shows none through it yet.
 */
public class AlertDialogManager {
}
