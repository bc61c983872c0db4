#!/usr/bin/env python3
"""Flattens the AAR dependency closure for a Maven build.

androidx POMs are written for Gradle: they refer to AAR-only artifacts with type jar,
use [x,x] hard version ranges, and publish KMP "root" artifacts whose jar is only Kotlin
metadata. Maven cannot resolve that tree directly. This script lets Maven *collect* the
tree (POMs only) in a scratch project, then fixes each node's real type from its POM
<packaging>, drops KMP metadata roots, and writes every node into pom.xml between
<!-- ANDROID-DEPS --> and <!-- /ANDROID-DEPS --> as a direct dependency with all
transitive dependencies excluded (the list is complete, like a lock file).
Run it again only when android-deps.txt or the pins change.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
HERE = os.path.dirname(os.path.abspath(__file__)); ROOT = os.path.dirname(HERE)
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

top, pins = [], []
for line in open(os.path.join(ROOT, "android-deps.txt")):
    line = line.split("#")[0].strip()
    if not line:
        continue
    if line.startswith("pin "):
        _, g, v, *arts = line.split()
        for a in arts:
            for t in ("jar", "aar"):
                pins.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>")
        continue
    scope, gav = line.split()
    top.append((scope, gav.split(":")))
pins = "\n".join(pins)

pom = open(os.path.join(ROOT, "pom.xml")).read()
kotlin = re.search(r"<kotlin.version>(.*?)</kotlin.version>", pom).group(1)
deps = "\n".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                 f"<type>pom</type><scope>{s}</scope></dependency>" for s, (g, a, v) in top)
probe = f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>probe</groupId><artifactId>probe</artifactId><version>1</version><packaging>pom</packaging>
<properties><kotlin.version>{kotlin}</kotlin.version></properties>
<repositories><repository><id>stubs</id><url>file://{ROOT}/stubs/m2</url></repository></repositories>
<dependencyManagement><dependencies>
<dependency><groupId>androidx.compose</groupId><artifactId>compose-bom</artifactId><version>2025.01.00</version><type>pom</type><scope>import</scope></dependency>
{pins}
</dependencies></dependencyManagement>
<dependencies>{deps}</dependencies></project>"""
d = os.path.join(ROOT, "target", "flatten"); os.makedirs(d, exist_ok=True)
open(os.path.join(d, "pom.xml"), "w").write(probe)
subprocess.run(["mvn", "-q", "-B", "-Dstyle.color=never", "-f", os.path.join(d, "pom.xml"), "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                "-Dverbose", "-DoutputType=text", "-DoutputFile=" + os.path.join(d, "tree.txt")], check=True)

def pom_of(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def packaging_and_deps(g, a, v):
    try:
        r = ET.parse(pom_of(g, a, v)).getroot()
    except Exception:
        return "jar", []
    p = r.find(NS + "packaging")
    dd = [(x.findtext(NS + "groupId"), x.findtext(NS + "artifactId")) for x in r.iter(NS + "dependency")]
    return (p.text.strip() if p is not None else "jar"), dd

def vkey(v):
    parts = re.split(r"[.\-]", v)
    return [(1, int(x), "") if x.isdigit() else (0, 0, x) for x in parts] + [(1, -1, "")]

nodes = {}  # (g,a) -> [v, scope]
warn = {}
for line in open(os.path.join(d, "tree.txt")):
    om = re.search(r"\(([\w.\-]+):([\w.\-]+):\w+:([\w.\-]+):\w+ - omitted for conflict", line)
    if om:
        warn.setdefault((om.group(1), om.group(2)), set()).add(om.group(3))
        continue
    if "omitted for duplicate" in line:
        line = line.replace("(", " ").split(" - omitted")[0]
    line = re.sub(r"\s*\((version managed|scope).*\)\s*$", "", line)
    m = re.search(r"([\w.\-]+):([\w.\-]+):(\w+):(?:[\w.\-]+:)?([\w.\-\[\],]+):(\w+)\s*$", line)
    if not m or m.group(1) == "probe":
        continue
    g, a, t, v, s = m.groups()
    s = "test" if s == "test" else "compile"
    cur = nodes.get((g, a))
    if cur is None:
        nodes[(g, a)] = [v, s]
    else:  # the same module reached as jar and as aar: Gradle semantics, highest version wins
        if vkey(v) > vkey(cur[0]):
            cur[0] = v
        if s == "compile":
            cur[1] = "compile"

for ga, vs in sorted(warn.items()):
    if ga in nodes and any(vkey(x) > vkey(nodes[ga][0]) for x in vs):
        print(f"WARNING: {ga[0]}:{ga[1]} resolved to {nodes[ga][0]} but also wanted {sorted(vs)}: add a pin", file=sys.stderr)
# modules the pom already declares outside the generated block (junit, robolectric, ...) stay as they are
outside = re.sub(r"<!-- ANDROID-DEPS.*?<!-- /ANDROID-DEPS -->", "", pom, flags=re.S)
declared = set(re.findall(r"<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", outside))
out = []
for (g, a), (v, s) in sorted(nodes.items()):
    if (g, a) in declared:
        continue
    if not os.path.exists(pom_of(g, a, v)):
        print(f"ERROR: no POM for {g}:{a}:{v} (not on the repository?): pin another version", file=sys.stderr)
    pk, dd = packaging_and_deps(g, a, v)
    # KMP root publication (metadata only): it depends on its own -android / -jvm variant
    if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da in dd):
        continue
    if (g, a) == ("org.jetbrains.kotlin", "kotlin-stdlib-common"):
        continue
    t = "aar" if pk == "aar" else "jar"
    out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
               + (f"<type>aar</type>" if t == "aar" else "")
               + (f"<scope>test</scope>" if s == "test" else "")
               + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
block = "<!-- ANDROID-DEPS (generated by tools/flatten-android-deps.py from android-deps.txt) -->\n" + "\n".join(out) + "\n    <!-- /ANDROID-DEPS -->"
pom = re.sub(r"<!-- ANDROID-DEPS.*?<!-- /ANDROID-DEPS -->", lambda m: block, pom, flags=re.S)
open(os.path.join(ROOT, "pom.xml"), "w").write(pom)
print(f"{len(out)} flattened dependencies ({sum('<type>aar' in o for o in out)} aar) written to pom.xml")
