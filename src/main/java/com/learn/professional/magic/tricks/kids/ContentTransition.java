package com.learn.professional.magic.tricks.kids;

/**
 * How a page's content appears: NONE shows it without animation.
 */
enum ContentTransition {
NONE
}
