/*
 * Marker interface that adds no members to AdEventListener, only a separate type.
 */
package com.learn.professional.magic.tricks.kids;

public interface FallbackAdListener extends AdEventListener {
}
