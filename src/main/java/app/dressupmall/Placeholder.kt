package app.dressupmall

/** 占位符 */
class Placeholder {
}
