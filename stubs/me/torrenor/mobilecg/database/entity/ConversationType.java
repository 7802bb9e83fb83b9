// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

/**
 * Kinds of conversation.
 */
public enum ConversationType { SINGLE, GROUP }
