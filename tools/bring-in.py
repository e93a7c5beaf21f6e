#!/usr/bin/env python3
"""Recomputes tools/kept-out.txt: starts from every file of src/main/java, compiles, keeps out the
files with errors, and repeats until the build passes; then lists whole folders where nothing in
them compiles. Reasons already written for a path are kept. Takes 10 to 20 minutes.
Usage: python3 tools/bring-in.py   (run it in a clean checkout: it builds in target/bring-in)
"""
import os, re, shutil, subprocess

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, "src", "main", "java")
LIST = os.path.join(BASE, "tools", "kept-out.txt")
OUT = os.path.join(BASE, "target", "bring-in")
HEADER = "# Files and folders of src/main/java kept out of the build for now, one a line, each with its reason.\n"
DEFAULT = "does not compile yet"

reasons = {}
for line in open(LIST, encoding="utf-8"):
    if "#" in line and not line.startswith("#"):
        path, reason = line.split("#", 1)
        reasons[path.strip()] = reason.strip()

all_files = sorted(os.path.relpath(os.path.join(r, f), SRC) for r, _, fs in os.walk(SRC)
                   for f in fs if f.endswith((".kt", ".java")))
out = set()
while True:
    with open(LIST, "w", encoding="utf-8") as f:
        f.write(HEADER + "".join(f"{p}  # {DEFAULT}\n" for p in sorted(out)))
    shutil.rmtree(os.path.join(OUT, "classes"), ignore_errors=True)
    run = subprocess.run(["mvn", "-B", "-o", "compile", f"-Dbuild.dir={OUT}"], cwd=BASE,
                         capture_output=True, text=True)
    if run.returncode == 0:
        break
    sources = os.path.join(OUT, "app-sources") + "/"
    failing = {m.group(1)[len(sources):] for m in
               re.finditer(r"\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):", run.stdout)
               if m.group(1).startswith(sources)}
    if not failing:
        raise SystemExit(run.stdout[-3000:])
    out |= failing
    print(f"kept out: {len(out)}", flush=True)


def cover(path):
    below = [f for f in all_files if f.startswith(path + "/")] if path else all_files
    if path and all(f in out for f in below):
        return [path]
    entries = []
    for name in sorted(os.listdir(os.path.join(SRC, path))):
        child = os.path.join(path, name) if path else name
        if os.path.isdir(os.path.join(SRC, child)):
            entries += cover(child)
        elif child in out:
            entries.append(child)
    return entries


with open(LIST, "w", encoding="utf-8") as f:
    f.write(HEADER + "".join(f"{p}  # {reasons.get(p, DEFAULT)}\n" for p in cover("")))
print(f"{len(all_files) - len(out)} files in the build, {len(out)} kept out")
