package app.functions

/** A function of no arguments, as the ad chains pass their "try the next network" steps. */
typealias NullaryFunction<R> = () -> R
