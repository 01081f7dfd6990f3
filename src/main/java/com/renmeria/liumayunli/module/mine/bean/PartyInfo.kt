package com.renmeria.liumayunli.module.mine.bean

/**
 * Residence and party membership; communistPartyOfChina 0 means not a member.
 */
data class PartyInfo(
    val residentialAddress: String?,
    val communistPartyOfChina: Int,
    val organizationalRelationship: String?
)
