/*
 * Carries an inviter code, which may be null.
 */
package com.renmeria.liumayunli.module.mine.bean

data class InviteBean(
    val inviterCode: String?
)
