#!/usr/bin/env bash
# Builds the app and runs Maven on it: bash build.sh [maven arguments] (default: test).
# Maven puts no AAR on a class path, so this first unpacks every AAR the pom names (once):
# their classes are merged into target/aar/classes.jar (the pom's aar-classes profile) and
# their res/ folders, rewritten where Debian's aapt rejects them, are linked by build/generate.sh.
set -euo pipefail
cd "$(dirname "$0")"
aar=target/aar
if [ ! -f $aar/classes.jar ]; then
  rm -rf $aar
  mvn -q -B dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true -DoutputDirectory=$aar/files
  mkdir -p $aar/unpacked $aar/classes $aar/test
  for f in $aar/files/*.aar; do
    n=$(basename "$f" .aar)
    unzip -q -o "$f" -d $aar/unpacked/$n
    case $n in androidx.test.*) dest=$aar/test ;; *) dest=$aar/classes ;; esac
    [ ! -f $aar/unpacked/$n/classes.jar ] || unzip -q -o $aar/unpacked/$n/classes.jar -d $dest
  done
  python3 build/fixres.py $aar/unpacked/*/res
  (cd $aar/test && jar cf ../test-classes.jar .)
  (cd $aar/classes && jar cf ../classes.jar .)
fi
# start: the launcher activity under Robolectric against the mall stand-in, printing each screen (StartTest)
[ "${1:-}" != start ] || set -- -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false
exec mvn -B "${@:-test}"
