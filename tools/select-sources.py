#!/usr/bin/env python3
"""Copies src/main/java into target/app-src, less the parts that not-built.txt lists.

not-built.txt: one path or glob pattern a line, relative to src/main/java ('#' starts a
comment). A folder (a line ending in '/') stands for everything under it. The build
compiles target/app-src, so a file comes into the build when its line leaves the list.
"""
import fnmatch, os, shutil, sys

base = sys.argv[1] if len(sys.argv) > 1 else "."
src = os.path.join(base, "src", "main", "java")
out = os.path.join(base, "target", "app-src")
pats = []
for line in open(os.path.join(base, "not-built.txt")):
    line = line.split("#")[0].strip()
    if line:
        pats.append(line + "*" if line.endswith("/") else line)

def left_out(rel):
    return any(fnmatch.fnmatchcase(rel, p) for p in pats)

keep = set()
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, "/")
        if not left_out(rel):
            keep.add(rel)
for root, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), out).replace(os.sep, "/")
        if rel not in keep:
            os.remove(os.path.join(root, f))
for rel in keep:
    s, d = os.path.join(src, rel), os.path.join(out, rel)
    if not os.path.exists(d) or os.path.getmtime(s) > os.path.getmtime(d) or os.path.getsize(s) != os.path.getsize(d):
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
print(f"sources: {len(keep)} files built, {len(pats)} patterns left out (not-built.txt)")
