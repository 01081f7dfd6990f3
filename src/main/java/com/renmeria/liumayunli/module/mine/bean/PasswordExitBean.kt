package com.renmeria.liumayunli.module.mine.bean

/**
 * flag 1 means the driver has set a password.
 */
data class PasswordExitBean(
    val flag: Int
)
