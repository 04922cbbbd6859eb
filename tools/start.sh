#!/usr/bin/env bash
# Starts Passeur under Robolectric as Android does (MainActivity, or ApkInstallActivity with --file) with the intent
# given here, prints the texts on screen and saves a PNG screenshot (--out, default passeur.png).
# Usage: tools/start.sh [--action A] [--data URI] [--type T] [--text S] [--route R] [--file F] [--out F.png]
set -euo pipefail
props=()
while [ $# -gt 0 ]; do
  case "$1" in
    --action|--data|--type|--text|--route) props+=("-Dpasseur.${1#--}=$2") ;;
    --file|--out) props+=("-Dpasseur.${1#--}=$(realpath -m "$2")") ;;
    *) echo "option inconnue : $1" >&2; exit 2 ;;
  esac
  shift 2
done
[[ " ${props[*]-} " == *" -Dpasseur.out="* ]] || props+=("-Dpasseur.out=$PWD/passeur.png")
cd "$(dirname "$0")/.."
exec mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${props[@]}"
