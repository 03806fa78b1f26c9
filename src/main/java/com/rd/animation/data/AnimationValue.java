package com.rd.animation.data;

/** A value of a running indicator animation, handed to a drawer. */
public interface AnimationValue {
}
