#!/usr/bin/env bash
# Compiles every file of src/main/java, kept-out ones included, with the stand-ins of stubs/,
# and writes all errors (kotlinc, then javac against what kotlinc could build) sorted by file.
# Usage: bash tools/compile-report.sh [build folder]   (default: target/report)
# Output: <build folder>/compile-report.txt, one error a line: path:line:col: [kotlinc|javac] message
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=$(realpath -m "${1:-$BASE/target/report}")
mkdir -p "$OUT"
cd "$BASE"
MVN="mvn -B -o -Dbuild.dir=$OUT -Dselect.mode=all"
# kotlinc over everything: Kotlin files, with the Java files as sources for their symbols
$MVN generate-sources > /dev/null 2>&1   # lays out sources, R and library classes
$MVN -q dependency:build-classpath -Dmdep.outputFile="$OUT/cp.txt" > /dev/null 2>&1
$MVN compile > "$OUT/kotlinc.log" 2>&1
# javac over every Java file, against the library classes, the stubs and what the build itself compiles
rm -rf "$OUT/javac-out"; mkdir -p "$OUT/javac-out"
CP="$OUT/classes:$(cat "$OUT/cp.txt")"
[ -d "$BASE/target/classes/com/minevo" ] && CP="$BASE/target/classes:$CP"
find "$OUT/app-sources" "$BASE/stubs" "$OUT/generated-sources/r" -name '*.java' > "$OUT/java-files.txt"
javac -J-Xmx6g -nowarn -proc:none -implicit:none -encoding UTF-8 -Xmaxerrs 1000000 -d "$OUT/javac-out" \
  -cp "$CP" @"$OUT/java-files.txt" > "$OUT/javac.log" 2>&1
python3 - "$OUT" "$BASE" <<'PY'
import re, sys
out, base = sys.argv[1], sys.argv[2]
def src(p):
    p = p.replace("file://", "")
    for pre, new in ((out + "/app-sources/", "src/main/java/"), (base + "/", "")):
        if p.startswith(pre):
            return new + p[len(pre):]
    return p
rows = []
for line in open(out + "/kotlinc.log", errors="replace"):
    m = re.match(r"\[ERROR\] (?:e: )?(file://)?(/\S+?\.(?:kt|java)):(\d+):(\d+):? (.*)", line.strip())
    if m:
        rows.append((src(m.group(2)), int(m.group(3)), int(m.group(4)), "kotlinc", m.group(5)))
for line in open(out + "/javac.log", errors="replace"):
    m = re.match(r"(/\S+?\.java):(\d+): error: (.*)", line.rstrip())
    if m:
        rows.append((src(m.group(1)), int(m.group(2)), 0, "javac", m.group(3)))
rows = sorted(set(rows))
with open(out + "/compile-report.txt", "w") as f:
    for p, l, c, tool, msg in rows:
        f.write(f"{p}:{l}:{c}: [{tool}] {msg}\n")
files = len({r[0] for r in rows})
print(f"{len(rows)} errors in {files} files: {out}/compile-report.txt")
PY
