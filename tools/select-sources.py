#!/usr/bin/env python3
"""Lays out the sources that the build compiles: src/main/java less what tools/kept-out.txt names.

kept-out.txt holds one path a line, relative to src/main/java (a file, or a folder for all below it),
then '#' and the reason. With "all", nothing is kept out (the compile report).
Usage: select-sources.py <project dir> <output folder> [all]
"""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src", "main", "java")
kept_out = set()
if sys.argv[3:] != ["all"]:
    for line in open(os.path.join(base, "tools", "kept-out.txt"), encoding="utf-8"):
        path = line.split("#")[0].strip().strip("/")
        if path:
            kept_out.add(path)


def is_kept_out(rel):
    parts = rel.split("/")
    return any("/".join(parts[:i]) in kept_out for i in range(1, len(parts) + 1))


shutil.rmtree(out, ignore_errors=True)
count = 0
for root, dirs, files in os.walk(src):
    for f in files:
        if not f.endswith((".kt", ".java")):
            continue
        rel = os.path.relpath(os.path.join(root, f), src)
        if is_kept_out(rel):
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        try:
            os.link(os.path.join(root, f), dest)
        except OSError:
            shutil.copy2(os.path.join(root, f), dest)
        count += 1
print(f"select-sources: {count} files of src/main/java in the build")
