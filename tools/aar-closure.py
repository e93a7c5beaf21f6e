#!/usr/bin/env python3
"""Computes the flat dependency list of the app and writes it into pom.xml.

Maven can't follow AAR poms (they name AARs without a type, and the Kotlin multiplatform
roots use exact version ranges), so every artifact of the closure is declared with its type
and an *:* exclusion. Reads tools/dependencies.txt: one root `group:artifact:version` a line;
`!group:artifact` leaves an artifact out. A root's version wins; otherwise the highest seen
wins. A multiplatform root is redirected to its Android or JVM variant (its .module file).
Run it again whenever a root version changes:  python3 tools/aar-closure.py
"""
import json, os, re, subprocess, sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p) and not os.path.exists(p + ".missing"):
        r = subprocess.run(["mvn", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}",
                            "-Dtransitive=false"], capture_output=True)
        if r.returncode != 0 and not os.path.exists(p):
            os.makedirs(os.path.dirname(p), exist_ok=True)
            open(p + ".missing", "w").close()
    return p if os.path.exists(p) else None


def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r"[.\-]", v)]


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def pom_info(g, a, v):
    """packaging, [(g, a, v)] of the compile and runtime dependencies."""
    props, managed, deps, packaging = {}, {}, [], "jar"
    chain, cur = [], (g, a, v)
    while cur:
        p = fetch(*cur, "pom")
        if not p:
            break
        root = ET.parse(p).getroot()
        chain.append((cur, root))
        par = root.find(NS + "parent")
        cur = (text(par, "groupId"), text(par, "artifactId"), text(par, "version")) if par is not None else None
    for (cg, ca, cv), root in reversed(chain):
        props.update({"project.version": cv, "project.groupId": cg, "version": cv})
        pe = root.find(NS + "properties")
        for x in (pe if pe is not None else []):
            props[x.tag.replace(NS, "")] = (x.text or "").strip()
        dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
        for d in (dm if dm is not None else []):
            managed[(text(d, "groupId"), text(d, "artifactId"))] = text(d, "version")
    if chain:
        packaging = text(chain[0][1], "packaging") or "jar"

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    de = chain[0][1].find(f"{NS}dependencies") if chain else None
    for d in (de if de is not None else []):
        if (text(d, "scope") or "compile") not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = text(d, "version") or managed.get((dg, da))
        if not dv:
            continue
        dv = sub(dv).strip("[]()").split(",")[0]
        deps.append((dg, da, dv))
    return packaging, deps


def redirect(g, a, v):
    """The Android or JVM variant of a multiplatform root, else itself."""
    p = fetch(g, a, v, "module")
    if not p:
        return g, a, v
    found = {}
    for var in json.load(open(p)).get("variants", []):
        at = var.get("available-at")
        plat = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
        if at and plat in ("androidJvm", "jvm"):
            found.setdefault(plat, (at["group"], at["module"], at["version"]))
    return found.get("androidJvm") or found.get("jvm") or (g, a, v)


def main():
    roots, excluded = [], set()
    for line in open(os.path.join(BASE, "tools", "dependencies.txt")):
        line = line.split("#")[0].strip()
        if line.startswith("!"):
            excluded.add(tuple(line[1:].split(":")[:2]))
        elif line:
            roots.append(tuple(line.split(":")))
    pinned = {(g, a): v for g, a, v in roots}
    best, info, seen = {}, {}, set()
    pool = ThreadPoolExecutor(8)
    todo = list(roots)
    while todo:
        for g, a, v in todo:
            if (g, a) in excluded:
                continue
            v = pinned.get((g, a), v)
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
        fresh = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in info and (g, a, v) not in seen]
        seen.update(fresh)
        redirected = list(pool.map(lambda c: redirect(*c), fresh))
        todo = []
        for c, r in zip(fresh, redirected):
            if r != c:
                del best[c[:2]]
                todo.append(r)
        fresh = [c for c, r in zip(fresh, redirected) if r == c]
        for c, res in zip(fresh, pool.map(lambda c: pom_info(*c), fresh)):
            info[c] = res
            todo.extend(res[1])
    # a multiplatform root that a pom named at an older, unredirected version duplicates its variant
    for g, a in list(best):
        base = re.sub(r"-(android|jvm|desktop)$", "", a)
        if base != a and a.endswith("-desktop") and (g, base + "-android") in best:
            del best[(g, a)]
        elif base == a and ((g, a + "-android") in best or (g, a + "-jvm") in best):
            del best[(g, a)]
    def kind(c):  # a pom may leave out its aar packaging
        packaging = info.get(c, ("jar",))[0]
        if packaging == "aar" or fetch(*c, "jar"):
            return packaging
        return "aar" if fetch(*c, "aar") else None

    out = []
    for ((g, a), v), packaging in zip(sorted(best.items()), pool.map(lambda i: kind((i[0][0], i[0][1], i[1])), sorted(best.items()))):
        if packaging is None:
            print(f"not served, left out: {g}:{a}:{v}", file=sys.stderr)
            continue
        typ = "<type>aar</type>" if packaging == "aar" else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}\n"
                   f"      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = open(os.path.join(BASE, "pom.xml")).read()
    pom = re.sub(r"(<!-- BEGIN flat list.*?-->\n).*?(\s*<!-- END flat list -->)",
                 lambda m: m.group(1) + "\n".join(out) + "\n    <!-- END flat list -->", pom, flags=re.S)
    open(os.path.join(BASE, "pom.xml"), "w").write(pom)
    print(f"{len(out)} artifacts, {sum('aar' in o for o in out)} of them AARs", file=sys.stderr)


main()
