package com.garvitor.serialization;

/**
 * Stand-in for the maker's serialization library (see README): the size of a length prefix.
 */
public enum TypeSize {
    INT
}
