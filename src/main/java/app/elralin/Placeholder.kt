package app.elralin

/** 占位符 */
class Placeholder {
}
