package com.torleza.seeyou.ui.setting

/**
 * Saves the sound switch of new messages: the same request to the same settings URL as the one
 * that saves the vibration switch (no-op success, a toast on failure).
 */
internal typealias SoundSettingRequest = VibrationSettingRequest
